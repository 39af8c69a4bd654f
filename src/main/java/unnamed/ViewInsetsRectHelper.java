/*
 * Converts a Rect of system window insets into what remains after a view applies them.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsRectHelper {

    public static void computeInsets(View view, Rect rect, Rect rect2) {
        // The view fills rect2 with the insets it takes for itself and returns the insets left to
        // pass on; Insets.of(Rect) needs API 29 or later.
        WindowInsets systemWindowInsets = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect)).build(), rect2);
        // Overwrites the caller's rect in place with the remaining insets.
        rect.set(systemWindowInsets.getSystemWindowInsets().left, systemWindowInsets.getSystemWindowInsets().top, systemWindowInsets.getSystemWindowInsets().right, systemWindowInsets.getSystemWindowInsets().bottom);
    }
}
