/*
 * Drives a RecyclerView of selectable options in one of two modes, chosen by which constructor is
 * used. Mode 0 shows LocationItem rows in LocationOptionView cells; mode 1 shows Direction rows
 * built from an inflated layout. The row whose position equals selectedIndex is drawn as selected,
 * and an index outside the list leaves no row selected. Taps go to helper objects that receive
 * this adapter and the row, and listener holds the callback given to the constructor.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.FragmentCallbackAction;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.text.StringsKt;

import kotlin.Pair;

public final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int type;
    public final List items;
    public int selectedIndex;
    public final Function1 listener;

    /**
     * Mode 0 constructor for locations; the callback dispatcher becomes the listener.
     */
    public OptionsAdapter(List list, int i, CallbackDispatcher callbackDispatcher) {
        Intrinsics.checkNotNullParameter(list, "locations");
        this.type = 0;
        this.items = list;
        this.selectedIndex = i;
        this.listener = callbackDispatcher;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        boolean selected = false;
        switch (this.type) {
            case 0:
                LocationViewHolder locationHolder = (LocationViewHolder) recyclerViewHolder;
                LocationItem locationItem = (LocationItem) this.items.get(i);
                if (this.selectedIndex == i) {
                    selected = true;
                }
                DeferredActionFrame deferredActionFrame = new DeferredActionFrame(this, i, 0);
                Intrinsics.checkNotNullParameter(locationItem, "data");
                LocationOptionView optionView = locationHolder.locationView;
                optionView.bind(locationItem);
                optionView.setSelected(selected);
                optionView.setOnSelectClickListener(new ClickDispatcher(24, deferredActionFrame));
                // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), set here because the cell
                // is created in code without layout params.
                optionView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                return;
            default:
                PagerState pagerState = (PagerState) recyclerViewHolder;
                Direction direction = (Direction) this.items.get(i);
                if (i == this.selectedIndex) {
                    selected = true;
                }
                ClickActionListener clickActionListener = new ClickActionListener(pagerState, this, direction, 6);
                Intrinsics.checkNotNullParameter(direction, "overlay");
                String name = Strings.get(direction.nameKey);
                String description = Strings.get(direction.descriptionKey);
                SelectableItemBinding itemBinding = pagerState.binding;
                TextView textView = itemBinding.titleText;
                ImageView imageView = itemBinding.checkedIndicator;
                TextView textView2 = itemBinding.subtitleText;
                View view = itemBinding.root;
                textView.setText(name);
                textView2.setText(description);
                // The subtitle is VISIBLE (0) only for a non-blank description and GONE (8)
                // otherwise, so whitespace-only text takes no space.
                textView2.setVisibility(!StringsKt.isBlank(description) ? 0 : 8);
                // The tick is cleared explicitly in the else branch because a recycled holder may
                // still show a previous row's tick.
                if (selected) {
                    imageView.setImageDrawable(view.getContext().getDrawable(R.drawable.ic_tick_in_green_circle));
                } else {
                    imageView.setImageDrawable(null);
                }
                // A selected row is set non-clickable, and only unselected rows get the click
                // listener.
                if (selected) {
                    view.setClickable(false);
                } else {
                    view.setOnClickListener(clickActionListener);
                }
                // The spoken description uses either the selected or the unselected template,
                // filled with the localized NAME and DESCRIPTION.
                view.setContentDescription(Strings.getFormatted(selected ? "MAP_SETTINGS_OVERLAY_ACCESSIBILITYHINT_SELECTED" : "MAP_SETTINGS_OVERLAY_ACCESSIBILITYHINT_UNSELECTED", new Pair<>("NAME", name), new Pair<>("DESCRIPTION", description)));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Mode 0 builds its cell in code from the parent's context. Mode 1 inflates
        // view_overlay_select without attaching it, because RecyclerView attaches the view itself.
        switch (this.type) {
            case 0:
                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                return new LocationViewHolder(new LocationOptionView(context));
            default:
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_overlay_select, viewGroup, false);
                // missingId tracks the lookup in progress, so the exception names the first
                // required view that was not found. If the subtitle is missing, the message cites
                // text_subtitle.
                int missingId = R.id.image_checked_indicator;
                ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_checked_indicator, itemView);
                if (imageView != null) {
                    missingId = R.id.text_subtitle;
                    TextView textView = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_subtitle, itemView);
                    if (textView != null) {
                        missingId = R.id.text_title;
                        TextView textView2 = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_title, itemView);
                        if (textView2 != null) {
                            SelectableItemBinding itemBinding = new SelectableItemBinding((LinearLayout) itemView, imageView, textView, textView2, 2);
                            return new PagerState(itemBinding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Mode 1 constructor; the selected index is stored without a range check.
     */
    public OptionsAdapter(List list, int i, FragmentCallbackAction callback) {
        Intrinsics.checkNotNullParameter(list, "options");
        this.type = 1;
        this.items = list;
        this.selectedIndex = i;
        this.listener = callback;
    }
}
