package unnamed;

import android.view.accessibility.AccessibilityManager;

import kotlin.jvm.functions.Function0;

/** Accessibility on/off listener whose target depends on kind. */
public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final int kind;
    public final Object target;

    public AccessibilityStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        // Kind 0: a TorchController's accessibility state. The fallback action runs when
        // accessibility and touch exploration are both off, the main action otherwise.
        TorchController controller = (TorchController) target;
        controller.enabled = enabled;
        if (!enabled && !controller.flashAvailable) {
            ((Function0) controller.torchSource).invoke();
        } else {
            ((Function0) controller.owner).invoke();
        }
    }
}
