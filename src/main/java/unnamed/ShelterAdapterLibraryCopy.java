/*
 * A list adapter that serves one of two row sets, fixed by which constructor ran. The item class
 * at a position picks a view-type number in getItemViewType, and RecyclerView passes that number
 * to onCreateViewHolder. Then onBindViewHolder checks the holder's class again before filling it.
 * A mismatched holder is sent to CrashReporter and left unbound rather than thrown. An item class
 * outside a mode's set throws NoWhenBranchMatchedException. The mode and listener fields are set
 * once and read by every method, so the three overrides must agree on the numbering within each
 * mode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import kotlin.NoWhenBranchMatchedException;

/**
 * Modes 0 and 1 of ShelterAdapter moved here verbatim: no caller builds either (the link list is
 * SectionsAdapter's, and the shelter list grouped by state went with SwitchFunction kind 7), and
 * they name row and holder types no file defines. ShelterAdapter keeps the shelter rows that
 * ShelterListFragment shows. This file is left out of the build.
 *
 * One adapter for two lists, picked by constructor. Mode 0 shows ListItem rows (text, CTA link,
 * toggle), mode 1 shows ComparableItem rows (text pair, shelter, error, no shelters). View-type
 * numbers are reused across modes, so getItemViewType and onCreateViewHolder must keep the same
 * numbering within each mode.
 */
final class ShelterAdapterLibraryCopy extends ArticlesAdapter {
    /**
     * Set to 0 by the InfoLinkCallbacks constructor and 1 by the LocationState constructor; every
     * switch tests only for 0, so any other value falls into the mode-1 default branches.
     */
    public final int mode;
    /**
     * Held under the ShelterCallbacks type for both modes. Only mode-1 binding reads it, casting
     * it back to LocationState; mode-0 rows hand the adapter itself to their click listeners.
     */
    public final ShelterCallbacks listener;

    public ShelterAdapterLibraryCopy(InfoLinkCallbacks listener) {
        // Both constructors pass the same diff callback, so the list diffing does not depend on
        // mode.
        super(new ItemCallback(10));
        this.mode = 0;
        this.listener = listener;
    }

    public ShelterAdapterLibraryCopy(LocationState onShelterClicked) {
        super(new ItemCallback(10));
        this.mode = 1;
        this.listener = onShelterClicked;
    }

    /**
     * Records the mismatch without throwing, so one bad row does not stop the rest of the list
     * from binding; the caller then skips that row.
     */
    public static void reportIncorrectInfoViewHolder(ViewHolder holder, ListItem item) {
        CrashReporter.getInstance().recordException(new IllegalStateException("Encountered incorrect ViewHolder type " + holder.getClass().getSimpleName() + " for item of type " + item.getClass().getSimpleName()));
    }

    public static void reportIncorrectShelterViewHolder(ViewHolder holder, ComparableItem item) {
        CrashReporter.getInstance().recordException(new IllegalStateException("Encountered incorrect ViewHolder type " + holder.getClass().getSimpleName() + " for item of type " + item.getClass().getSimpleName()));
    }

    /**
     * Mode 0 maps TextItem, CtaLink and ToggleItem to 0, 1 and 2; for example a CtaLink yields 1,
     * which onCreateViewHolder turns into a ViewGroupHolder.
     */
    @Override
    public final int getItemViewType(int position) {
        int viewType;
        int linkType;
        switch (this.mode) {
            case 0:
                ListItem item = (ListItem) this.getItem(position);
                if (item instanceof TextItem) {
                    viewType = 0;
                } else {
                    if (item instanceof CtaLink) {
                        linkType = 1;
                    } else {
                        if (!(item instanceof ToggleItem)) {
                            // Any ListItem subtype outside the three handled ones throws here,
                            // during layout.
                            throw new NoWhenBranchMatchedException();
                        }

                        linkType = 2;
                    }
                    viewType = linkType;
                }

                return viewType;
            default:
                // Mode 1 maps StringPairKey to 0, ShelterItem to 1, ErrorState to 2 and
                // NoSheltersItem to 3, matching the mode-1 cases in onCreateViewHolder.
                ComparableItem comparableItem = (ComparableItem) this.getItem(position);
                if (comparableItem instanceof StringPairKey) {
                    viewType = 0;
                } else if (comparableItem instanceof ShelterItem) {
                    viewType = 1;
                } else if (comparableItem instanceof ErrorState) {
                    viewType = 2;
                } else {
                    if (!(comparableItem instanceof NoSheltersItem)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    viewType = 3;
                }

                return viewType;
        }
    }

    /**
     * Each branch casts the holder only if its class fits the item; otherwise the cast yields
     * null, the mismatch is reported, and the binding for that position is skipped.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ListItem info = (ListItem) this.getItem(position);
                if (info instanceof TextItem) {
                    TextViewHolder viewHolder = holder instanceof TextViewHolder ? (TextViewHolder) holder : null;
                    if (viewHolder == null) {
                        ShelterAdapterLibraryCopy.reportIncorrectInfoViewHolder(holder, info);
                        viewHolder = null;
                    }

                    if (viewHolder != null) {
                        // The item carries a string key, not text, so the visible text is looked
                        // up through Strings on each bind.
                        viewHolder.bind(((Strings) Strings.INSTANCE).getString(((TextItem) info).textKey), null);
                    }
                } else if (info instanceof CtaLink) {
                    ViewGroupHolder viewHolder2 = holder instanceof ViewGroupHolder ? (ViewGroupHolder) holder : null;
                    if (viewHolder2 == null) {
                        ShelterAdapterLibraryCopy.reportIncorrectInfoViewHolder(holder, info);
                        viewHolder2 = null;
                    }

                    if (viewHolder2 != null) {
                        // The subtitle is looked up only when its key is non-null; a null key
                        // passes null through to the bound item.
                        viewHolder2.bind(new BitmapItem(((Strings) Strings.INSTANCE).getString(((CtaLink) info).titleKey), ((CtaLink) info).image, ((CtaLink) info).subtitleKey != null ? ((Strings) Strings.INSTANCE).getString(((CtaLink) info).subtitleKey) : null), new ViewActionListener(15, this, (CtaLink) info));
                    }
                } else {
                    if (!(info instanceof ToggleItem)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    ToggleViewHolder viewHolder3 = holder instanceof ToggleViewHolder ? (ToggleViewHolder) holder : null;
                    if (viewHolder3 == null) {
                        ShelterAdapterLibraryCopy.reportIncorrectInfoViewHolder(holder, info);
                        viewHolder3 = null;
                    }

                    if (viewHolder3 != null) {
                        String title = ((Strings) Strings.INSTANCE).getString(((ToggleItem) info).titleKey);
                        Bitmap image = ((ToggleItem) info).image;
                        String subtitle = ((ToggleItem) info).subtitleKey != null ? ((Strings) Strings.INSTANCE).getString(((ToggleItem) info).subtitleKey) : null;
                        boolean isChecked = ((ToggleItem) info).checked;
                        ViewActionListener listener = new ViewActionListener(16, this, (ToggleItem) info);
                        // The toggle row is filled straight from its binding: tertiaryView is the
                        // title, contentView the subtitle, quaternaryView the icon and
                        // secondaryView the switch.
                        AlertCardBinding binding = viewHolder3.binding;
                        TextView titleTextView = (TextView) binding.tertiaryView;
                        TextView subtitleTextView = (TextView) binding.contentView;
                        ImageView iconImageView = (ImageView) binding.quaternaryView;

                        titleTextView.setText(title);
                        // A null image hides the icon with GONE, so it takes no space; a recycled
                        // row otherwise keeps its earlier image and visibility, which is why both
                        // branches set visibility.
                        if (image != null) {
                            iconImageView.setVisibility(View.VISIBLE);
                            iconImageView.setImageBitmap(image);
                        } else {
                            iconImageView.setVisibility(View.GONE);
                        }

                        if (subtitle != null) {
                            subtitleTextView.setVisibility(View.VISIBLE);
                            subtitleTextView.setText(subtitle);
                        } else {
                            subtitleTextView.setVisibility(View.GONE);
                        }

                        ((MaterialSwitch) binding.secondaryView).setChecked(isChecked);
                        // Passed the title that was just resolved, after the switch state is set
                        // for this item.
                        JsonMapper.updateToggleDescription(binding, title);
                        ((LinearLayout) binding.root).setOnClickListener(listener);
                    }
                }

                return;
            default:
                ComparableItem item = (ComparableItem) this.getItem(position);
                if (item instanceof StringPairKey) {
                    StringPairViewHolder viewHolder4 = holder instanceof StringPairViewHolder ? (StringPairViewHolder) holder : null;
                    if (viewHolder4 == null) {
                        ShelterAdapterLibraryCopy.reportIncorrectShelterViewHolder(holder, item);
                        viewHolder4 = null;
                    }

                    if (viewHolder4 != null) {
                        StringPairKey pairItem = (StringPairKey) item;
                        ModuleCompleteBinding binding2 = viewHolder4.binding;
                        ((TextView) binding2.contentView).setText(pairItem.text);
                        View contentView = (TextView) binding2.contentView;
                        String descriptionKey = pairItem.descriptionKey;
                        contentView.setContentDescription(descriptionKey != null ? ((Strings) Strings.INSTANCE).getString(descriptionKey) : null);
                    }
                } else if (item instanceof ShelterItem) {
                    ViewGroupHolder2 viewHolder5 = holder instanceof ViewGroupHolder2 ? (ViewGroupHolder2) holder : null;
                    if (viewHolder5 == null) {
                        ShelterAdapterLibraryCopy.reportIncorrectShelterViewHolder(holder, item);
                        viewHolder5 = null;
                    }

                    if (viewHolder5 != null) {
                        ShelterItem shelterItem = (ShelterItem) item;
                        // This cast holds only in mode 1, whose constructor stores a
                        // LocationState; checkNotNullParameter throws if the stored listener is
                        // null.
                        LocationState onShelterClicked = (LocationState) this.listener;
                        Intrinsics.checkNotNullParameter(onShelterClicked, "onShelterClicked");
                        viewHolder5.bind(new ShelterSummary(shelterItem.shelter.getName(), shelterItem.getSubtitle(), null, 28), new ViewActionListener(29, onShelterClicked, shelterItem));
                    }
                } else if (item instanceof ErrorState) {
                    ErrorStateViewHolder viewHolder6 = holder instanceof ErrorStateViewHolder ? (ErrorStateViewHolder) holder : null;
                    if (viewHolder6 == null) {
                        ShelterAdapterLibraryCopy.reportIncorrectShelterViewHolder(holder, item);
                        viewHolder6 = null;
                    }

                    if (viewHolder6 != null) {
                        ErrorStateBinding binding3 = viewHolder6.binding;
                        // The error row always shows the same fixed no-shelters title and message
                        // keys; the ErrorState item itself is not read.
                        binding3.titleView.setText(((Strings) Strings.INSTANCE).getString("MAP_TAB_NO_SHELTERS_TITLE"));
                        binding3.messageView.setText(((Strings) Strings.INSTANCE).getString("MAP_TAB_NO_SHELTERS_MESSAGE"));
                    }
                } else {
                    if (!(item instanceof NoSheltersItem)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    // Typed as ViewGroupBase so the generic bind below can be called once the
                    // class check has passed.
                    ViewGroupBase viewHolder7 = holder instanceof NoSheltersViewHolder ? (NoSheltersViewHolder) holder : null;
                    if (viewHolder7 == null) {
                        ShelterAdapterLibraryCopy.reportIncorrectShelterViewHolder(holder, item);
                        viewHolder7 = null;
                    }

                    if (viewHolder7 != null) {
                        viewHolder7.bind(new ShelterSummary(((Strings) Strings.INSTANCE).getString("SHELTERS_LABEL_NONE"), null, null, 30), new ClickCallback(1));
                    }
                }

        }
    }

    /**
     * The returned holder class must match what onBindViewHolder tests for at the same view type,
     * or every row of that type is reported and left blank.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        switch (this.mode) {
            case 0:
                switch (viewType) {
                    case 0:
                        return new TextViewHolder(parent);
                    case 1:
                        ViewGroupHolder linkHolder = new ViewGroupHolder(parent);
                        holder = linkHolder;
                        // Link cards get zero elevation and colour 0, which as ARGB is fully
                        // transparent, so the card draws flat on the list background.
                        MaterialCardView card = (MaterialCardView) linkHolder.binding.secondaryView;
                        card.setCardElevation(0.0f);
                        card.setCardBackgroundColor(0);
                        break;
                    case 2:
                        holder = new ToggleViewHolder(parent);
                        break;
                    default:
                        // An unknown type is recorded and an empty View holder is returned,
                        // because RecyclerView needs some holder; binding that position then
                        // reports a holder mismatch.
                        CrashReporter.getInstance().recordException(new IllegalStateException(MathUtils.appendNumber(viewType, "Encountered unknown view type in InfoLinkRecyclerViewAdapter: ")));
                        holder = new SimpleViewHolder(new View(parent.getContext()));
                }

                return holder;
            default:
                switch (viewType) {
                    case 0:
                        return new StringPairViewHolder(parent);
                    case 1:
                        // Shelter rows use ViewGroupHolder2, the class that binding checks for
                        // ShelterItem.
                        holder = new ViewGroupHolder2(parent);
                        break;
                    case 2:
                        holder = new ErrorStateViewHolder(parent);
                        break;
                    case 3:
                        holder = new NoSheltersViewHolder(parent);
                        break;
                    default:
                        CrashReporter.getInstance().recordException(new IllegalStateException(MathUtils.appendNumber(viewType, "Encountered unknown view type in ShelterListAdapter: ")));
                        holder = new SimpleViewHolder(new View(parent.getContext()));
                }

                return holder;
        }
    }
}
