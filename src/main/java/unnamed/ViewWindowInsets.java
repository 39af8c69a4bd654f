/*
 * Static helpers that pass window-insets calls straight to the given view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewWindowInsets {

    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Reading the config value forces WindowInsetsConfig to load before the insets are
        // dispatched.
        int config = WindowInsetsConfig.VALUE;
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    public static WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Lets the view apply the insets and returns whatever it leaves unconsumed.
        return view.onApplyWindowInsets(windowInsets);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
