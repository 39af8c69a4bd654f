/*
 * Contract for any object that can return its root View.
 */
package unnamed;

import android.view.View;

public interface ViewRootHolder {
    View getRoot();
}
