/*
 * Supplies item offsets for the info-tab list. Each child gets a Rect whose top is padding_200
 * when it is a section header after position 0, and 0 otherwise.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;

/** Info-tab spacing: a gap above each section header but the first. */
public final class SectionOffsets implements OffsetCalculator {
    public final RecyclerView list;

    public SectionOffsets(RecyclerView list) {
        this.list = list;
    }

    @Override
    public Rect computeOffsets(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // A header at position 0 gets no gap, and neither does any item while the adapter is null.
        // A view being removed reports NO_POSITION (-1), which position > 0 also filters out.
        boolean header = position > 0 && adapter != null && adapter.getCurrentList().get(position) instanceof SectionHeader;
        return new Rect(0, header ? list.getResources().getDimensionPixelSize(R.dimen.padding_200) : 0, 0, 0);
    }
}
