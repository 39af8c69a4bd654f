/*
 * Attaches window-inset listeners to views and turns on edge-to-edge drawing for an activity. Each
 * view helper checks its view for null and then registers one listener through ViewCompat, which
 * replaces any listener set on that view before.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.view.ViewCompat;

/**
 * Window-inset and edge-to-edge helpers for the app's screens. Its merged library copies are kept
 * in UtilityHubLibraryCopy.
 */
public class UtilityHub {

    public static void applyPaddingInsets(int primaryFlags, View targetView) {
        Intrinsics.checkNotNullParameter(targetView, "view");
        // The second constructor argument is 0 here and 1 in applyMarginInsets; that is the only
        // difference between the two helpers.
        SideInsetsListener listener = new SideInsetsListener(primaryFlags, 0);
        ViewCompat.setOnApplyWindowInsetsListener(targetView, listener);
    }

    public static void applyDefaultInsets(View targetView) {
        Intrinsics.checkNotNullParameter(targetView, "view");
        InsetsPaddingListener dispatcher = new InsetsPaddingListener(0, 0);
        ViewCompat.setOnApplyWindowInsetsListener(targetView, dispatcher);
    }

    public static void applyMarginInsets(int mask, View targetView) {
        Intrinsics.checkNotNullParameter(targetView, "view");
        SideInsetsListener listener = new SideInsetsListener(mask, 1);
        ViewCompat.setOnApplyWindowInsetsListener(targetView, listener);
    }

    public static void installDefaultCallback(BaseActivity host) {
        SwitchFunction2 callback = new SwitchFunction2(8);
        // SystemBarStyle.auto takes a light and a dark scrim color, both 0 here, and a callback
        // that decides dark mode.
        EdgeToEdge.enable(host, SystemBarStyle.auto(0, 0, callback));
    }
}
