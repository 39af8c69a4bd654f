/*
 * Static helpers that pass straight through to ViewGroup.suppressLayout and
 * ViewGroup.getChildDrawingOrder on the given group.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static void setSuppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }

    public static int childDrawingOrder(ViewGroup group, int i) {
        return group.getChildDrawingOrder(i);
    }
}
