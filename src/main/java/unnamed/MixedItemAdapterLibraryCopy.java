package unnamed;

/**
 * MixedItemAdapter's location-entries part (adapterType 2), moved verbatim: the locations search
 * now lists its results with SearchResultsAdapter, so nothing constructs this part, and the entry
 * types it names (ListEntry, HeaderEntry, ViewGroupBase, ...) exist in no file. Left out of the build.
 */
final class MixedItemAdapterLibraryCopy {
    // MixedItemAdapter.getItemViewType, switch (adapterType):
            default:
                // Entries carry their own view type. onCreateViewHolder knows 0 to 6 and gives any
                // other value an empty View.
                return ((ListEntry) getItem(position)).viewType;

    // MixedItemAdapter.onBindViewHolder, switch (adapterType):
            default: {
                // For entry rows, a holder of an unexpected class is skipped without binding.
                View view2 = holder.itemView;
                ListEntry listEntry = (ListEntry) getItem(position);
                if (listEntry instanceof HeaderEntry) {
                    HeaderViewHolder itemViewHolder2 = holder instanceof HeaderViewHolder ? (HeaderViewHolder) holder : null;
                    if (itemViewHolder2 != null) {
                        HeaderEntry headerEntry = (HeaderEntry) listEntry;
                        itemViewHolder2.bind(headerEntry.text, null);
                    }
                }
                else if (listEntry instanceof TextEntry) {
                    TitleViewHolder titleViewHolder;
                    if (holder instanceof TitleViewHolder) {
                        titleViewHolder = (TitleViewHolder) holder;
                    }
                    else {
                        titleViewHolder = null;
                    }
                    if (titleViewHolder != null) {
                        titleViewHolder.textView.setText(((TextEntry) listEntry).text);
                    }
                }
                else if (!(listEntry instanceof StaticEntry)) {
                    if (listEntry instanceof ButtonEntry) {
                        ViewGroupBase viewGroup;
                        if (holder instanceof ViewGroupBase) {
                            viewGroup = (ViewGroupBase) holder;
                        }
                        else {
                            viewGroup = null;
                        }
                        if (viewGroup != null) {
                            ButtonEntry buttonEntry = (ButtonEntry) listEntry;
                            Resources resources = view2.getResources();
                            Resources.Theme theme = view2.getContext().getTheme();
                            Drawable drawable = resources.getDrawable(R.drawable.ic_plus_button, theme);
                            viewGroup.bind(new ShareTargetItem(buttonEntry.text, null, drawable, buttonEntry.description, 16), new ViewActionListener(19, this, buttonEntry));
                        }
                    }
                    else if (listEntry instanceof LocationEntry) {
                        ViewGroupBase viewGroup;
                        if (holder instanceof ViewGroupBase) {
                            viewGroup = (ViewGroupBase) holder;
                        }
                        else {
                            viewGroup = null;
                        }
                        if (viewGroup != null) {
                            LocationEntry locationEntry = (LocationEntry) listEntry;
                            Resources resources = view2.getResources();
                            Resources.Theme theme = view2.getContext().getTheme();
                            Drawable drawable = resources.getDrawable(R.drawable.ic_location_duplicate_check, theme);
                            if (drawable != null) {
                                // Alpha 128 of 255 draws the icon at about half opacity.
                                drawable.setAlpha(128);
                            }
                            else {
                                drawable = null;
                            }
                            viewGroup.bind(new ShareTargetItem(locationEntry.text, null, drawable, locationEntry.description, 16), new ClickDispatcher(16, holder));
                        }
                    }
                    else if (listEntry instanceof LiveLocationEntry) {
                        LiveLocationCardView view;
                        if (view2 instanceof LiveLocationCardView) {
                            view = (LiveLocationCardView) view2;
                        }
                        else {
                            view = null;
                        }
                        if (view != null) {
                            LiveLocationEntry liveLocationEntry = (LiveLocationEntry) listEntry;
                            view.showLiveLocation(null, liveLocationEntry.liveLocation);
                            ((LinearLayout) view.binding.toggleBinding.root).setEnabled(true);
                            view.setOnToggle(new CallbackDispatcher(17, this, liveLocationEntry));
                        }
                    }
                    else {
                        if (!(listEntry instanceof ActionEntry)) {
                            // Any other ListEntry throws.
                            throw new NoWhenBranchMatchedException();
                        }
                        TaskActionViewHolder taskActionViewHolder;
                        if (holder instanceof TaskActionViewHolder) {
                            taskActionViewHolder = (TaskActionViewHolder) holder;
                        }
                        else {
                            taskActionViewHolder = null;
                        }
                        if (taskActionViewHolder != null) {
                            ActionEntry actionEntry2 = (ActionEntry) listEntry;
                            ViewActionListener viewActionListener = new ViewActionListener(20, this, actionEntry2);
                            LayoutBinding layoutBinding = taskActionViewHolder.binding;
                            TextView textView10 = (TextView) layoutBinding.textView;
                            textView10.setText(actionEntry2.text);
                            MaterialButton materialButton2 = (MaterialButton) layoutBinding.button;
                            materialButton2.setText(actionEntry2.buttonText);
                            materialButton2.setOnClickListener(viewActionListener);
                        }
                    }
                }
                return;
            }

    // MixedItemAdapter.onCreateViewHolder, switch (adapterType):
            default: {
                ViewGroupBase viewGroupBase;
                switch (viewType) {
                    case 0:
                        return new HeaderViewHolder(parent);
                    case 1:
                        return new TaskActionViewHolder(parent);
                    case 2: {
                        Context context = parent.getContext();
                        LiveLocationCardView view = new LiveLocationCardView(context, null);
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        view.setLayoutParams(new ItemLayoutParams(-1, -2));
                        view.setRadius(view.getResources().getDimension(R.dimen.radius_400));
                        return new ItemViewHolder(view);
                    }
                    case 3:
                        return new SkeletonViewHolder(parent);
                    case 4: {
                        viewGroupBase = new ViewGroupBase(parent);
                        MaterialCardView rowCardView = (MaterialCardView) viewGroupBase.binding.card;
                        rowCardView.setRadius(rowCardView.getResources().getDimension(R.dimen.radius_400));
                        rowCardView.setCardBackgroundColor(rowCardView.getResources().getColor(R.color.neutral100, rowCardView.getContext().getTheme()));
                        rowCardView.setCardElevation(rowCardView.getResources().getDimension(R.dimen.cardview_default_elevation));
                        break;
                    }
                    // The same row as type 4, but flat, 60 percent opaque and with a lighter
                    // description.
                    case 5: {
                        viewGroupBase = new ViewGroupBase(parent);
                        CardContainer cardContainer = viewGroupBase.binding;
                        MaterialCardView rowCardView2 = (MaterialCardView) cardContainer.card;
                        rowCardView2.setRadius(rowCardView2.getResources().getDimension(R.dimen.radius_400));
                        rowCardView2.setCardBackgroundColor(rowCardView2.getResources().getColor(R.color.neutral100, rowCardView2.getContext().getTheme()));
                        rowCardView2.setCardElevation(0.0f);
                        rowCardView2.setAlpha(0.6f);
                        TextView descriptionView = (TextView) cardContainer.descriptionView;
                        descriptionView.setTextColor(descriptionView.getResources().getColor(R.color.neutral400, descriptionView.getContext().getTheme()));
                        break;
                    }
                    case 6:
                        return new TitleViewHolder(parent);
                    default: {
                        Context context = parent.getContext();
                        View view = new View(context);
                        return new ItemViewHolder(view);
                    }
                }
                // Types 4 and 5 share this return and differ only in card styling.
                return viewGroupBase;
            }

    /**
     * Entry adapter (type 2), using the default diff callback.
     */
    public MixedItemAdapter(EntryCallback primary, EntryCallback secondary, EntryActionCallback tertiary) {
        super(DiffItemCallback.DEFAULT);
        adapterType = 2;
        this.primaryCallback = primary;
        this.secondaryCallback = secondary;
        this.tertiaryCallback = tertiary;
    }
}
