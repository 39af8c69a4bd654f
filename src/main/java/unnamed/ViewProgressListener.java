/*
 * Callback that takes a view and a float progress value for it.
 */
package unnamed;

import android.view.View;

public interface ViewProgressListener {

    void onProgress(View view, float progress);
}
