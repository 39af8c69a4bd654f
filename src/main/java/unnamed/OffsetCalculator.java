package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The offsets (as in RecyclerView.ItemDecoration.getItemOffsets) of one child of a list. */
public interface OffsetCalculator {
    Rect computeOffsets(View view, RecyclerView parent);
}
