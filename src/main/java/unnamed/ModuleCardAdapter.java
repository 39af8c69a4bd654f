package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.models.SnippetTypes;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

/**
 * Adapter listing module cards, grouped under header rows.
 */
public final class ModuleCardAdapter extends ArticlesAdapter {

    /**
     * ActionInvoker passed in by the caller; the card click listener is built with this adapter,
     * not with this field directly.
     */
    public final ActionInvoker repository;

    public ModuleCardAdapter(ActionInvoker repository) {
        super(ItemDiffCallback.INSTANCE);
        this.repository = repository;
    }

    // View types: 1 for header rows, 2 for module cards.
    @Override
    public int getItemViewType(int position) {
        // Only HeaderItem and ModuleItem are supported. Any other list item throws
        // NoWhenBranchMatchedException, so a new item kind needs a view type here and a branch in
        // both bind and create.
        ListItem item = (ListItem) getItem(position);
        if (item instanceof HeaderItem) {
            return 1;
        } else if (item instanceof ModuleItem) {
            return 2;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        ListItem item = (ListItem) getItem(position);

        // Binding as a card needs both the holder and the item to match; a mismatched pair is not
        // bound as a card.
        if (viewHolder instanceof ModuleCardViewHolder && item instanceof ModuleItem) {
            ModuleCardViewHolder moduleCardVH = (ModuleCardViewHolder) viewHolder;
            ModuleItem moduleItem = (ModuleItem) item;

            final ModuleData module = moduleItem.module;
            final boolean completed = moduleItem.completed;
            final ArrayList hazards = moduleItem.hazards;

            // One listener instance serves both the inner click target and the whole card, so
            // either tap triggers the same action for this module.
            ViewActionListener onClickListener = new ViewActionListener(26, this, module);

            ViewModuleCardBinding binding = moduleCardVH.binding;
            String title = Strings.localise(module.getName());
            binding.clickTarget.setOnClickListener(onClickListener);
            ((LinearLayout) ((ModuleCompleteDisplayBinding) binding.moduleCompleteDisplay).root)
                    .setVisibility(completed ? View.VISIBLE : View.GONE);
            TextView titleView = (TextView) binding.moduleTitle;
            titleView.setText(title);
            // Completed cards announce the localised completion hint with MODULE filled by the
            // title; other cards announce the title alone.
            titleView.setContentDescription(completed
                    ? Strings.localiseWith("PREPARE_MODULE_COMPLETED_ACCESSIBILITYHINT", new Pair<>("MODULE", title))
                    : title);

            // The card image comes from the module's title snippet.
            Snippet titleSnippet = null;
            // The first TITLE snippet wins. With none, no image load starts and the image view is
            // not touched on this bind.
            Iterator iterator = module.getSnippets().iterator();
            while (iterator.hasNext()) {
                Snippet snippet = (Snippet) iterator.next();
                if (snippet.getType() == SnippetTypes.TITLE) {
                    titleSnippet = snippet;
                    break;
                }
            }
            if (titleSnippet != null) {
                int imageId = titleSnippet.getImageId();
                Context context = moduleCardVH.itemView.getContext();
                // The numeric image id is passed as its decimal text; for example, 42 becomes
                // "42".
                ImageLoader.loadImage(context, String.valueOf(imageId), (AppCompatImageView) binding.moduleImage);
            }

            HazardsAdapter hazardsAdapter = moduleCardVH.hazardsAdapter;
            // The hazards are sorted before they reach the inner adapter's differ, so the
            // displayed order comes from ItemComparator(23), not from the item's own list.
            List sortedHazards = CollectionUtils.sortedWith(hazards, new ItemComparator(23));
            ((ListDiffer) hazardsAdapter.differ).submitList(sortedHazards, null);

            View hazardsView = (RecyclerView) binding.relevantHazardsRecyclerView;
            // This runs after the new list is submitted. The children's descriptions are joined
            // with a comma and a space.
            hazardsView.setContentDescription(SequenceUtils.joinToString(
                    new ChildViewSequence(5, hazardsView), ", ", new DescriptionTransform(26), 30));
            ((MaterialCardView) binding.root).setOnClickListener(onClickListener);
        } else if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder header = (ItemViewHolder) viewHolder;

            if (header.root instanceof TextView && item instanceof HeaderItem) {
                ((TextView) header.root).setText(((HeaderItem) item).text);
            }
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1: {
                // Headers have no layout file. A styled TextView is built in code, padded on the
                // sides and top only, and marked as an accessibility heading.
                TextView view = new TextView(viewGroup.getContext(),
                        null, 0, R.style.AndroidH3);
                int horizontalPadding = viewGroup.getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.in_between_margin_vertical);
                int topMargin = viewGroup.getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.header_margin_top);

                view.setPadding(horizontalPadding, topMargin, horizontalPadding, 0);
                view.setAccessibilityHeading(true);

                return new ItemViewHolder(view);
            }

            case 2: {
                View view = SharedUtils.inflate(viewGroup, R.layout.view_module_card, viewGroup, false);
                // missingId always holds the id about to be looked up, so a failed lookup names
                // the first missing view. For example, if module_title is absent, the message ends
                // with its resource name.
                int missingId = R.id.button;
                // The button must exist in the layout but is not kept in the binding.
                if ((ImageButton) BindingViews.findChildViewById(R.id.button, view) != null) {
                    missingId = R.id.click_target;
                    View clickTarget = BindingViews.findChildViewById(R.id.click_target, view);
                    if (clickTarget != null) {
                        missingId = R.id.module_complete_display;
                        View completeDisplay = BindingViews.findChildViewById(R.id.module_complete_display, view);
                        if (completeDisplay != null) {
                            ModuleCompleteDisplayBinding completeDisplayBinding =
                                    ModuleCompleteDisplayBinding.bind(completeDisplay);
                            missingId = R.id.module_image;
                            AppCompatImageView moduleImage =
                                    (AppCompatImageView) BindingViews.findChildViewById(R.id.module_image, view);
                            if (moduleImage != null) {
                                missingId = R.id.module_title;
                                TextView moduleTitle =
                                        (TextView) BindingViews.findChildViewById(R.id.module_title, view);
                                if (moduleTitle != null) {
                                    missingId = R.id.recycler_view_label;
                                    TextView recyclerViewLabel =
                                            (TextView) BindingViews.findChildViewById(R.id.recycler_view_label, view);
                                    if (recyclerViewLabel != null) {
                                        missingId = R.id.relevant_hazards_recycler_view;
                                        RecyclerView hazardsRecyclerView = (RecyclerView) BindingViews
                                                .findChildViewById(R.id.relevant_hazards_recycler_view, view);
                                        if (hazardsRecyclerView != null) {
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
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                throw new IllegalStateException(SharedUtils.appendNumber(viewType, "Unknown ViewType: "));
        }
    }
}
