package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.jvm.functions.Function0;

/**
 * Mode 0 gives a host one click action labelled with the payload string, running the delegate
 * action. Mode 1 (RecyclerView item delegates) was a library copy, kept in
 * AccessibilityDelegateWrapperLibraryCopy.
 */
public final class AccessibilityDelegateWrapper extends AccessibilityDelegateCompat
{
    public final Object delegate;
    public final Object payload;
    public final int mode;
    
    /**
     * Mode 0: payload is the spoken label, delegate the action run on click.
     */
    public AccessibilityDelegateWrapper(final String payload, final Function0 action) {
        this.mode = 0;
        this.payload = payload;
        this.delegate = action;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfoCompat nodeInfo) {
        Intrinsics.checkNotNullParameter(view, "host");
        // Platform fields are filled first; the click action and its label are added afterwards.
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, (String)this.payload));
    }

    @Override
    public final boolean performAccessibilityAction(final View view, final int action, final Bundle arguments) {
        Intrinsics.checkNotNullParameter(view, "host");
        // Only a click runs the action and reports handled; other actions go to super.
        boolean handled;
        // 16 is AccessibilityNodeInfo.ACTION_CLICK
        if (action == 16) {
            ((Function0)this.delegate).invoke();
            handled = true;
        }
        else {
            handled = super.performAccessibilityAction(view, action, arguments);
        }
        return handled;
    }
}
