/*
 * Gives a view custom accessibility behaviour, with the int selector fixed at construction
 * choosing what each callback does. Selector 0 attaches a spoken label to the node's click action.
 * Selector 2 resets the layers of a shelter fragment's two shelter views each time an
 * accessibility event is populated. Every other combination of selector and callback defers to the
 * platform delegate unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.garmerex.arc.hzd.lib.views.ShelterView;

/**
 * The type of target depends on the selector: a String label for 0, a TextInputIndicatorHelper for
 * 1, and a TornadoShelterFragment2 for 2.
 * Case 1 (the TextInputIndicatorHelper one, never created by the app) is in AccessibilityDelegateAdapterLibraryCopy.
 */
public final class AccessibilityDelegateAdapter extends View.AccessibilityDelegate {
    /**
     * Read on every callback to pick a branch; it never changes after construction, so one
     * instance always behaves the same way.
     */
    public final int selector;
    /**
     * Cast inside the matching branch, so a target of the wrong type for its selector only fails,
     * with ClassCastException, when that callback first runs.
     */
    public final Object target;

    public AccessibilityDelegateAdapter(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (this.selector) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                // The default node contents are filled in first, so the extra action is added to a
                // complete node rather than replaced by it.
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Action id 16 is AccessibilityNodeInfo.ACTION_CLICK; supplying the label makes
                // accessibility services announce it as the click action's description.
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(16, (String) this.target));
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.selector) {
            case 2:
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(event, "event");
                TornadoShelterFragment2 tornadoShelterFragment2 = (TornadoShelterFragment2) this.target;
                ColorAnimState colorAnimState = tornadoShelterFragment2.shelterViews;
                // The holder and each view in it are null-checked separately, so a missing holder
                // or a single missing view just skips that reset.
                if (colorAnimState != null) {
                    ShelterView shelterView = colorAnimState.house;
                    if (shelterView != null) {
                        shelterView.resetLayers();
                    }
                }
                ColorAnimState colorAnimState2 = tornadoShelterFragment2.shelterViews;
                if (colorAnimState2 != null) {
                    ShelterView shelterView2 = colorAnimState2.littleHouse;
                    if (shelterView2 != null) {
                        shelterView2.resetLayers();
                    }
                }
                // The reset is only a side effect; the boolean returned is whatever the platform
                // dispatch returns.
                return super.dispatchPopulateAccessibilityEvent(host, event);
            default:
                return super.dispatchPopulateAccessibilityEvent(host, event);
        }
    }

    /**
     * Shortcut for selector 0: the label becomes the click action's description.
     */
    public AccessibilityDelegateAdapter(String label) {
        this.selector = 0;
        this.target = label;
    }
}
