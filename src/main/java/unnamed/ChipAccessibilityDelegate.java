/*
 * Answers accessibility queries and actions for a chip that is split into virtual views, working
 * through a ChipGroupHost that holds the focus state and the host view. Node info is copied from
 * the host's node for the requested id. Focus lookups read the host's accessibility or keyboard
 * focus id, where Integer.MIN_VALUE means nothing is focused. Actions on id -1 go to the real host
 * view, while actions on virtual ids update the host's focus fields, invalidate the view and send
 * events through the host.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipAccessibilityDelegate extends AccessibilityHelper {
    public final ChipGroupHost owner;

    public ChipAccessibilityDelegate(ChipGroupHost chip) {
        super(2);
        this.owner = chip;
    }

    @Override
    public final NodeInfo createNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain(info) returns a new instance, so callers never share the
        // host's node object.
        return new NodeInfo(AccessibilityNodeInfo.obtain(this.owner.obtainNodeInfo(virtualViewId).info));
    }

    @Override
    public final NodeInfo findFocusedNodeInfo(int focusType) {
        int focusedId;
        ChipGroupHost chipGroupHost = this.owner;
        // 2 selects accessibility focus; any other focus type reads the keyboard focus id.
        if (focusType == 2) {
            focusedId = chipGroupHost.accessibilityFocusedId;
        } else {
            focusedId = chipGroupHost.keyboardFocusedId;
        }
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        ChipGroupHost chipGroupHost = this.owner;
        View view = chipGroupHost.hostView;
        // -1 stands for the host view itself, so its actions go straight to the real view.
        if (virtualViewId != -1) {
            // The nested checks match AccessibilityNodeInfo action ids: 1 focus, 2 clear focus, 64
            // accessibility focus, 128 clear accessibility focus and 16 click; any other action
            // returns false.
            if (action != 1) {
                if (action != 2) {
                    if (action != 64) {
                        if (action != 128) {
                            if (action != 16) {
                                return false;
                            }
                            Chip chip = chipGroupHost.chip;
                            // Id 0 clicks the whole chip. Id 1 plays the click sound and calls the
                            // listener stored on the chip, returning true only when one was set.
                            // Other ids are not clickable.
                            if (virtualViewId == 0) {
                                return chip.performClick();
                            }
                            if (virtualViewId == 1) {
                                boolean handled = false;
                                chip.playSoundEffect(0);
                                View.OnClickListener onClickListener = chip.x;
                                if (onClickListener != null) {
                                    onClickListener.onClick(chip);
                                    handled = true;
                                }
                                if (chip.I) {
                                    chip.H.sendEventForVirtualView(1, 1);
                                }
                                return handled;
                            }
                            return false;
                        } else if (chipGroupHost.accessibilityFocusedId != virtualViewId) {
                            return false;
                        } else {
                            // Resets the id and invalidates so the next draw reflects no focus,
                            // then sends event type 65536, focus cleared.
                            chipGroupHost.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            chipGroupHost.sendEventForVirtualView(virtualViewId, 65536);
                            return true;
                        }
                    } else {
                        AccessibilityManager accessibilityManager = chipGroupHost.accessibilityManager;
                        // Accessibility focus is granted only while accessibility and touch
                        // exploration are both enabled.
                        if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                            return false;
                        }
                        int previousId = chipGroupHost.accessibilityFocusedId;
                        // Focusing the id that already holds focus returns false and sends no
                        // events.
                        if (previousId == virtualViewId) {
                            return false;
                        }
                        // The previous holder is cleared first, so its focus-cleared event (65536)
                        // goes out before the new id's focused event (32768).
                        if (previousId != Integer.MIN_VALUE) {
                            chipGroupHost.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            chipGroupHost.sendEventForVirtualView(previousId, 65536);
                        }
                        chipGroupHost.accessibilityFocusedId = virtualViewId;
                        view.invalidate();
                        chipGroupHost.sendEventForVirtualView(virtualViewId, 32768);
                        return true;
                    }
                } else {
                    return chipGroupHost.clearKeyboardFocusForVirtualView(virtualViewId);
                }
            } else {
                return chipGroupHost.requestKeyboardFocusForVirtualView(virtualViewId);
            }
        } else {
            WeakHashMap weakHashMap = ViewCompatState.viewMap;
            return view.performAccessibilityAction(action, bundle);
        }
    }
}
