/*
 * Gives every checklist row the same offsets, read from dimension resources on each call: the side
 * padding on the left and right, the in-between margin below, and none above.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.ChecklistActivity;

/** Offsets of a checklist's rows: side padding, and a gap below each row. */
public final class SpacingDelegate implements OffsetCalculator {
    public final ChecklistActivity activity;

    public SpacingDelegate(ChecklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Rect computeOffsets(View view, RecyclerView parent) {
        int side = activity.getResources().getDimensionPixelSize(R.dimen.padding_200);
        int gap = activity.getResources().getDimensionPixelSize(R.dimen.in_between_margin_vertical);
        // The Rect arguments run left, top, right, bottom, so the top offset stays zero.
        return new Rect(side, 0, side, gap);
    }
}
