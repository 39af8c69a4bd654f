package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility of a text that acts as a button (e.g. the underlined report-issue link): it is
 * read as a button, with clickLabel as its click action's label (null keeps the default).
 */
public final class ClickEffect extends AccessibilityDelegateCompat {
    public final String clickLabel;

    public ClickEffect(String clickLabel) {
        this.clickLabel = clickLabel;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
        if (this.clickLabel != null) {
            info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, this.clickLabel));
        }
    }
}
