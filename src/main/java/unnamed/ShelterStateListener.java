package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

/**
 * Accessibility switched on or off (kind 1: a ShelterView): the list of rooms to pick without
 * dragging is shown only while accessibility is on.
 */
public final class ShelterStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final int kind;
    public final LayoutBinding binding;

    public ShelterStateListener(int kind, LayoutBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        ((View) this.binding.firstView).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
