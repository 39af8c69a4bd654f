/*
 * Window controller that reads the light-status-bar state from the insets controller's appearance
 * bits and applies changes through WindowInsetsHelper.update.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class Api35WindowController extends Api30WindowController {
    public Api35WindowController(Window window, DecorViewHolder decorView) {
        super(window, decorView);
    }

    @Override
    public final boolean isLightStatusBars() {
        // Masks the appearance bitfield so only the light-status-bars bit decides the result.
        return (insetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    @Override
    public final void apply() {
        WindowInsetsHelper.update(insetsController);
    }
}
