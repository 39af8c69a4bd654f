/*
 * Pads a view by the window insets it receives, adding the left, top and right insets to fixed
 * base paddings while keeping the view's current bottom padding. When the stored base height is
 * not negative, the view's height also grows by the top inset.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import android.view.View;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int height;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final View view;

    public PaddingInsetsListener(View view, int height, int paddingLeft, int paddingTop, int paddingRight) {
        this.height = height;
        this.view = view;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Insets are read for the type mask passed here. Each callback works from the stored base
        // values, so repeated dispatches do not pile up.
        Insets insetsRect = windowInsetsCompat.getInsets(519);
        View view2 = this.view;
        int i = this.height;
        // A negative base height leaves the layout height alone. For example, a base height of 56
        // with a top inset of 24 gives a height of 80.
        if (i >= 0) {
            view2.getLayoutParams().height = i + insetsRect.top;
            // Setting the same params object again is what requests a new layout with the changed
            // height.
            view2.setLayoutParams(view2.getLayoutParams());
        }
        view2.setPadding(this.paddingLeft + insetsRect.left, this.paddingTop + insetsRect.top, this.paddingRight + insetsRect.right, view2.getPaddingBottom());
        // The insets are returned unchanged, so they are not consumed here.
        return windowInsetsCompat;
    }
}
