package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility of the flood depth choices: kind 5 describes the group as a single-choice list of
 * its children, kind 1 describes one choice as an item of that list.
 */
public final class AccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;

    public AccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (this.kind == 5 && host instanceof ViewGroup) {
            info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(((ViewGroup) host).getChildCount(), 1, false, AccessibilityNodeInfoCompat.CollectionInfoCompat.SELECTION_MODE_SINGLE));
        } else if (host.getParent() instanceof ViewGroup) {
            int index = ((ViewGroup) host.getParent()).indexOfChild(host);
            boolean checked = host instanceof Checkable && ((Checkable) host).isChecked();
            info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(index, 1, 0, 1, false, checked));
        }
    }
}
