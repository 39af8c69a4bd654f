package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Colors the status and navigation bars from two styles and sets light or dark bar appearance
 * through a controller chosen by API level.
 */
public abstract class SystemBarStyler2 {
    public void applySystemBarStyles(WW statusBarStyle, WW navigationBarStyle, Window window, View view, boolean isStatusBarDark, boolean isNavigationBarDark) {
        MetadataParser.setDecorFitsSystemWindows(window, false);
        // A dark flag picks the style's b color, otherwise its a color.
        window.setStatusBarColor(isStatusBarDark ? statusBarStyle.b : statusBarStyle.a);
        window.setNavigationBarColor(isNavigationBarDark ? navigationBarStyle.b : navigationBarStyle.a);

        // The controller implementation depends on the running API level
        WindowController controller;
        DecorViewHolder decorViewHolder = new DecorViewHolder(view);
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            controller = new Api35WindowController(window, decorViewHolder);
        } else if (i >= 30) {
            controller = new Api30WindowController(window, decorViewHolder);
        } else {
            controller = new SystemBarsController(window, decorViewHolder);
        }
        // Light appearance is the inverse of the dark flag, so a dark bar gets
        // setLightStatusBar(false).
        controller.setLightStatusBar(!isStatusBarDark);
        controller.setLightNavigationBar(!isNavigationBarDark);
    }

}
