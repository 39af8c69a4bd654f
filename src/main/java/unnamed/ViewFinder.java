package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * View lookups for the view bindings: the first view with the id below root (root itself is not
 * matched), or null.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findViewByIdRecursive(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findChildViewById(int id, View root) {
        return findViewByIdRecursive(id, root);
    }

    public static View findChildView(int id, View root) {
        return findViewByIdRecursive(id, root);
    }

    public static View findChild(int id, View root) {
        return findViewByIdRecursive(id, root);
    }

    public static View findById(int id, View root) {
        return findViewByIdRecursive(id, root);
    }

    public static View findView(int id, View root) {
        return findViewByIdRecursive(id, root);
    }

    public static View findChildById(int id, View root) {
        return findViewByIdRecursive(id, root);
    }

    /** The colour of a colour string ("#RRGGBBAA" read as such), or fallback when it can't be parsed. */
    public static int parseColourOr(int fallback, String colour) {
        try {
            if (colour.charAt(0) == '#' && colour.length() == 9) {
                // "#RRGGBBAA" is reordered into Android's "#AARRGGBB"
                return Color.parseColor("#" + colour.substring(7, 9) + colour.substring(1, 7));
            }
            return Color.parseColor(colour);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return fallback;
        }
    }
}
