/*
 * Shows a list that mixes header rows and module rows in a RecyclerView. getItemViewType maps each
 * item to view type 1 or 2. onCreateViewHolder builds a styled heading TextView or inflates and
 * binds the module card layout. onBindViewHolder then fills in the header text, or the module's
 * title, completion state, title-snippet image and its hazards, which are sorted by order and
 * passed to a nested adapter. A tap on a card goes through a ViewActionListener built with this
 * adapter and the module.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.models.HazardData;
import com.garmerex.arc.hzd.lib.models.SnippetTypes;
import com.google.android.material.card.MaterialCardView;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Adapter listing module cards, grouped under header rows.
 */
public final class ModuleCardAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Invoked with this adapter and the tapped module; the card click listener is built with this
     * adapter, not with this field directly.
     */
    public final Function2 repository;

    public ModuleCardAdapter(Function2 repository) {
        // Both checks use equals, so an item that differs in any field counts as removed and a new
        // one inserted rather than updated in place; rows need value equality for unchanged ones
        // to be kept.
        super(new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.repository = repository;
    }

    // View types: 1 for header rows, 2 for module cards.
    @Override
    public int getItemViewType(int position) {
        // Only HeaderRow and ModuleRow are supported. Any other list item throws
        // NoWhenBranchMatchedException, so a new item kind needs a view type here and a branch in
        // both bind and create.
        Object item = getItem(position);
        if (item instanceof HeaderRow) {
            return 1;
        } else if (item instanceof ModuleRow) {
            return 2;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item = getItem(position);

        // A holder and an item of mismatched kinds fall through both branches, which leaves the
        // view unbound.
        if (viewHolder instanceof ModuleCardViewHolder && item instanceof ModuleRow) {
            ModuleCardViewHolder moduleCardVH = (ModuleCardViewHolder) viewHolder;
            ModuleRow moduleItem = (ModuleRow) item;

            final ModuleData module = moduleItem.module;
            final boolean completed = moduleItem.completed;
            final List<HazardData> hazards = moduleItem.hazards;

            // One listener instance serves both the click target and the card root below.
            ViewActionListener onClickListener = new ViewActionListener(26, this, module);

            ViewModuleCardBinding binding = moduleCardVH.binding;
            // The title is localised once and reused for both the text and the accessibility
            // description.
            String title = Strings.localise(module.getName());
            binding.clickTarget.setOnClickListener(onClickListener);
            ((LinearLayout) binding.moduleCompleteDisplay.rootView)
                    .setVisibility(completed ? View.VISIBLE : View.GONE);
            TextView titleView = binding.moduleTitle;
            titleView.setText(title);
            // A completed module announces a localised hint with the title substituted for MODULE;
            // otherwise the description is just the plain title.
            titleView.setContentDescription(completed
                    ? Strings.localiseWith("PREPARE_MODULE_COMPLETED_ACCESSIBILITYHINT", new Pair<>("MODULE", title))
                    : title);

            // The card image comes from the module's title snippet.
            SnippetData titleSnippet = null;
            // The first TITLE snippet wins; when there is none, the image view is not touched
            // here.
            Iterator iterator = module.getSnippets().iterator();
            while (iterator.hasNext()) {
                SnippetData snippet = (SnippetData) iterator.next();
                if (snippet.getType() == SnippetTypes.TITLE) {
                    titleSnippet = snippet;
                    break;
                }
            }
            if (titleSnippet != null) {
                int imageId = titleSnippet.getImageId();
                Context context = moduleCardVH.itemView.getContext();
                // The numeric image id is turned into its decimal string to key the media lookup.
                MediaCache.showMedia(context, String.valueOf(imageId), binding.moduleImage);
            }

            // Hazards with a null order go after all the ordered ones, and ties keep their list
            // order because Kotlin's sortedWith is stable.
            AlertListAdapter hazardsAdapter = moduleCardVH.hazardsAdapter;
            // The hazards are sorted by their order before they reach the inner adapter's differ,
            // so the displayed order does not come from the item's own list.
            List sortedHazards = CollectionsKt.sortedWith(hazards, Comparator.comparing(HazardData::getOrder, Comparator.nullsLast(Comparator.naturalOrder())));
            ((AsyncListDiffer<HazardData>) hazardsAdapter.items).submitList(sortedHazards, null);

            // The description follows the same sorted order as the nested list; a limit of -1
            // includes every name, and an empty hazard list gives an empty description.
            RecyclerView hazardsView = binding.relevantHazardsRecyclerView;
            // The hazards' names are joined with a comma and a space.
            hazardsView.setContentDescription(CollectionsKt.joinToString(sortedHazards, ", ", "", "", -1, "", hazard -> ((HazardData) hazard).getLocalizedName()));
            // The root and the click target share the listener, so a tap anywhere on the card
            // triggers the same action.
            binding.root.setOnClickListener(onClickListener);
        } else if (viewHolder.itemView instanceof TextView && item instanceof HeaderRow) {
            ((TextView) viewHolder.itemView).setText(((HeaderRow) item).text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1: {
                // Headers are built in code rather than inflated: the horizontal padding reuses
                // the in-between margin dimension, the top padding uses the header margin
                // dimension, and there is no bottom padding.
                TextView view = new TextView(viewGroup.getContext(),
                        null, 0, R.style.AndroidH3);
                int horizontalPadding = viewGroup.getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.in_between_margin_vertical);
                int topMargin = viewGroup.getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.header_margin_top);

                view.setPadding(horizontalPadding, topMargin, horizontalPadding, 0);
                // Marks the view as a heading for accessibility services;
                // View.setAccessibilityHeading exists from API level 28.
                view.setAccessibilityHeading(true);

                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(view) {};
            }

            case 2: {
                // Inflated with attachToRoot false, because RecyclerView attaches the item view
                // itself.
                View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_module_card, viewGroup, false);
                // missingId always holds the id being looked up next, so whichever lookup returns
                // null leaves its id for the error message. The button is only checked for
                // presence and is not passed to the binding.
                int missingId = R.id.button;
                if ((ImageButton) ViewFinder.findChildViewById(R.id.button, view) != null) {
                    missingId = R.id.click_target;
                    View clickTarget = ViewFinder.findChildViewById(R.id.click_target, view);
                    if (clickTarget != null) {
                        missingId = R.id.module_complete_display;
                        View completeDisplay = ViewFinder.findChildViewById(R.id.module_complete_display, view);
                        if (completeDisplay != null) {
                            // The completion display gets its own binding from its subtree before
                            // the remaining lookups run.
                            ModuleCompleteBinding completeDisplayBinding =
                                    ModuleCompleteBinding.bind(completeDisplay);
                            missingId = R.id.module_image;
                            AppCompatImageView moduleImage =
                                    (AppCompatImageView) ViewFinder.findChildViewById(R.id.module_image, view);
                            if (moduleImage != null) {
                                missingId = R.id.module_title;
                                TextView moduleTitle =
                                        (TextView) ViewFinder.findChildViewById(R.id.module_title, view);
                                if (moduleTitle != null) {
                                    missingId = R.id.recycler_view_label;
                                    TextView recyclerViewLabel =
                                            (TextView) ViewFinder.findChildViewById(R.id.recycler_view_label, view);
                                    if (recyclerViewLabel != null) {
                                        missingId = R.id.relevant_hazards_recycler_view;
                                        RecyclerView hazardsRecyclerView = (RecyclerView) ViewFinder
                                                .findChildViewById(R.id.relevant_hazards_recycler_view, view);
                                        if (hazardsRecyclerView != null) {
                                            // The root view is cast to MaterialCardView, so the
                                            // layout's root element must be one.
                                            ViewModuleCardBinding binding = new ViewModuleCardBinding(
                                                    (MaterialCardView) view,
                                                    clickTarget,
                                                    completeDisplayBinding,
                                                    moduleImage,
                                                    moduleTitle,
                                                    recyclerViewLabel,
                                                    hazardsRecyclerView
                                            );
                                            return new ModuleCardViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; getResourceName turns the id into its full
                // resource name for the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                // Any view type other than 1 or 2 is rejected, matching getItemViewType.
                throw new IllegalStateException("Unknown ViewType: " + viewType);
        }
    }
}
