/*
 * Declares lookups over a set of child views by count, index and end.
 */
package unnamed;

import android.view.View;

public interface ChildViewAccessor {
    int getChildCount();

    int getChildIndex(View view);

    View getChildAt(int index);

    int getLastChildIndex();

    int getViewEnd(View view);
}
