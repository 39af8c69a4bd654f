/*
 * Extends NestedScrollingParent2 with the NestedScrollingParent3-style onNestedScroll that also
 * receives a consumed array for reporting the scroll distance used.
 */
package unnamed;

import androidx.core.view.NestedScrollingParent2;
import android.view.View;

public interface NestedScrollListener extends NestedScrollingParent2 {
    void onNestedScroll(
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int type,
            int[] consumed
    );
}
