/*
 * Static wrappers for platform calls with newer signatures: the activity's back dispatcher,
 * package info with PackageInfoFlags, typed Parcelable reads from a Bundle, an accessibility
 * node's unique id and text-selectable state, and back-callback registration. None of them checks
 * the SDK level, so callers must reach them only on API 33 or later, where these methods exist.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

public abstract class BackCompat2 {
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher2(Activity activity) {
        android.window.OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
        return dispatcher;
    }

    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Flags of 0 request no optional sections; NameNotFoundException propagates to the caller.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class cls) {
        return bundle.getParcelable(key, cls);
    }

    public static ArrayList getParcelableArrayListCompat(Bundle bundle, String key, Class cls) {
        return bundle.getParcelableArrayList(key, cls);
    }

    public static String getUniqueIdCompat(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectableCompat(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * Dispatcher and callback arrive as Object and are cast here, so callers need not name the
     * newer platform types; wrong types fail with ClassCastException.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {
        android.window.OnBackInvokedDispatcher onBackInvokedDispatcher = (android.window.OnBackInvokedDispatcher) dispatcher;
        android.window.OnBackInvokedCallback onBackInvokedCallback = (android.window.OnBackInvokedCallback) callback;
        // Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    /**
     * Removes only the same callback instance that was registered.
     */
    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((android.window.OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((android.window.OnBackInvokedCallback) callback);
    }
}
