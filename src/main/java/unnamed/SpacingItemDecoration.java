package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.garmerex.arc.hzd.R;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
    public final Object delegate;

    /**
     * This constructor always uses mode 0. The dimension is resolved to pixels once; an item gets
     * it as space above when callback accepts the item's adapter position.
     */
    public SpacingItemDecoration(Resources resources, int i, Function1<Integer, Boolean> callback) {
        super();
        this.mode = 0;
        int dimensionPixelSize = resources.getDimensionPixelSize(i);
        OffsetCalculator cache = (view, parent) -> new Rect(0, callback.invoke(parent.getChildAdapterPosition(view)) ? dimensionPixelSize : 0, 0, 0);
        this.delegate = cache;
    }

    /** Space between items: above every item but the first. */
    public SpacingItemDecoration(Resources resources, int i) {
        this(resources, i, position -> position > 0);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State listState) {
        // Mode 0 needs the delegate to be an OffsetCalculator. Every other mode needs a
        // RecyclerView. A mismatch throws ClassCastException.
        switch (mode) {
            case 0:
                rect.set(((OffsetCalculator) this.delegate).computeOffsets(view, parent));
                break;
            default:
                // The delegate holds the RecyclerView whose resources supply the margin
                View recyclerView = (RecyclerView) this.delegate;
                // Left and right get the same margin, and top and bottom stay 0.
                rect.right = recyclerView.getResources().getDimensionPixelSize(R.dimen.in_between_margin_vertical);
                rect.left = recyclerView.getResources().getDimensionPixelSize(R.dimen.in_between_margin_vertical);
                break;
        }
    }

    /**
     * The caller must pair mode with a delegate of the matching type.
     */
    public SpacingItemDecoration(int mode, Object delegate) {
        super();
        this.mode = mode;
        this.delegate = delegate;
    }
}
