/*
 * Wraps another KeyListener and forwards every call to it. The exception is onKeyDown, which first
 * offers two key codes to SyncedCache.handleMetaKey. It only delegates when that call does not
 * consume the key.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener delegate;
    public final UtilityHub metaState;
    public KeyListenerWrapper(KeyListener delegate) {
        UtilityHub utilityHub = new UtilityHub(16);
        this.delegate = delegate;
        this.metaState = utilityHub;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int n) {
        this.delegate.clearMetaKeyState(view, editable, n);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int n, KeyEvent keyEvent) {
        this.metaState.getClass();
        // Key code 67 is KEYCODE_DEL and 112 is KEYCODE_FORWARD_DEL. They call handleMetaKey with
        // false and true respectively; any other key yields false without calling it.
        boolean bl = n != 67 ? (n != 112 ? false : SyncedCache.handleMetaKey(editable, keyEvent, true)) : SyncedCache.handleMetaKey(editable, keyEvent, false);
        if (bl) {
            // A key handled here resets meta state as after a normal keypress, and the delegate
            // never sees that event.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        return bl || this.delegate.onKeyDown(view, editable, n, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int n, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, n, keyEvent);
    }
}
