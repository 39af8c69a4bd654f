package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

/**
 * Library copy (Material's text-input indicator delegate, case 1 of AccessibilityDelegateAdapter,
 * target a TextInputIndicatorHelper); moved here verbatim. Nothing in the app creates case 1, and it
 * needs the library internals copied in TextInputIndicatorHelper, so it stays out of the build.
 */
final class AccessibilityDelegateAdapterLibraryCopy extends View.AccessibilityDelegate {
    public final int selector;
    public final Object target;

    AccessibilityDelegateAdapterLibraryCopy(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (this.selector) {
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // The layout may have no EditText; in that case the node gets no labelled-by link.
                EditText editText = ((TextInputIndicatorHelper) this.target).inputLayout.getEditText();
                if (editText != null) {
                    info.setLabeledBy(editText);
                    return;
                }
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }
}
