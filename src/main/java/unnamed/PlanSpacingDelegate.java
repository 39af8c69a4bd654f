/*
 * Gives every Plan row the same offsets, whatever its type, reading both dimensions from resources
 * on each call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.PreparePlanFragment;

/** Offsets of the Plan list's rows: side padding, and a gap below each row. */
public final class PlanSpacingDelegate implements OffsetCalculator {
    public final PreparePlanFragment fragment;

    public PlanSpacingDelegate(PreparePlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Rect computeOffsets(View view, RecyclerView parent) {
        int side = fragment.getResources().getDimensionPixelSize(R.dimen.padding_200);
        int gap = fragment.getResources().getDimensionPixelSize(R.dimen.in_between_margin_vertical);
        // Rect order is left, top, right, bottom: equal side insets, no top gap, spacing only
        // below.
        return new Rect(side, 0, side, gap);
    }
}
