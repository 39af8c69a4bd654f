/*
 * Sets the spacing around each item of a RecyclerView grid. Columns split the horizontal spacing
 * so that every gap between neighbours equals it, with nothing at the outer edges. Vertically, the
 * first row gets space above it and every row but the last gets space below it. Layout managers
 * other than a grid are treated as a single column.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int horizontalSpacing;
   public final int verticalSpacing;

   public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
      this.horizontalSpacing = horizontalSpacing;
      this.verticalSpacing = verticalSpacing;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(state, "state");
      int position = parent.getChildAdapterPosition(view);
      Object layoutManager = parent.getLayoutManager();
      GridLayoutManager gridLayoutManager;
      if (layoutManager instanceof GridLayoutManager) {
         gridLayoutManager = (GridLayoutManager)layoutManager;
      } else {
         gridLayoutManager = null;
      }

      int spanCount;
      if (gridLayoutManager != null) {
         spanCount = gridLayoutManager.getSpanCount();
      } else {
         // A single column makes every item its own row and gives both horizontal offsets as zero.
         spanCount = 1;
      }

      RecyclerView.Adapter adapter = parent.getAdapter();
      int itemCount = adapter != null ? adapter.getItemCount() : 0;
      int column = position % spanCount;
      int row = position / spanCount;
      int horizontalSpacing = this.horizontalSpacing;
      // With spacing 30 and 3 columns, the left/right offsets are 0/20, 10/10 and 20/0, so each
      // gap between columns adds up to 30.
      outRect.left = column * horizontalSpacing / spanCount;
      outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
      int verticalSpacing = this.verticalSpacing;
      outRect.top = row == 0 ? verticalSpacing : 0;
      outRect.bottom = verticalSpacing;
      // Every row except the last one gets spacing below it
      if (row < (itemCount - 1) / spanCount) {
         outRect.bottom = verticalSpacing;
         return;
      }

      // Items in the last row end flush with the bottom of the list.
      outRect.bottom = 0;
   }
}
