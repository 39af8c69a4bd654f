package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** Reports a view as neither focusable nor clickable to accessibility services. */
public final class DisabledAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setFocusable(false);
        info.setClickable(false);
    }
}
