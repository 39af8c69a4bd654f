/*
 * Static pass-throughs to newer Android platform calls on Notification.Builder,
 * AccessibilityNodeInfo and BackEvent, each returning the platform result unchanged. Only
 * getFrameTime checks its argument; the others dereference a null argument directly and fail with
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Notification;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

public abstract class NodeInfoApi {
    public static void clearShortCriticalText(Notification.Builder notification) {
        notification.setShortCriticalText((String) null);
    }

    public static int getCheckedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        // The platform reports the checked state as an int rather than a boolean, and it is
        // returned as is.
        return accessibilityNodeInfo.getChecked();
    }

    public static int getExpandedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExpandedState();
    }

    public static long getFrameTime(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getFrameTimeMillis();
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getSupplementalDescription();
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isFieldRequired();
    }
}
