/*
 * Holds a weak reference to either an EditText or a Refreshable and forwards load callbacks to it
 * without keeping it alive. The constructor that was called fixes mode, which decides how each
 * callback reaches the target. fireCallback refreshes only a Refreshable target. fireTextAction
 * processes an EditText target or refreshes a Refreshable one.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakCallbackRunnable extends LoadCallback {
    // 0: the target is an EditText, 1: the target is a Refreshable
    public final int mode;
    /**
     * get() returns null once the target has been garbage-collected, so each use must allow for
     * that.
     */
    public final WeakReference target;

    public WeakCallbackRunnable(Refreshable refreshable) {
        super();
        this.mode = 1;
        this.target = new WeakReference(refreshable);
    }

    @Override
    public void fireCallback() {
        switch (this.mode) {
            case 1: {
                Refreshable refreshable = (Refreshable)this.target.get();
                if (refreshable != null) {
                    refreshable.refresh();
                }
                return;
            }
            // Mode 0 has no action here, so an EditText target ignores this callback.
            default:
                return;
        }
    }

    @Override
    public final void fireTextAction() {
        switch (this.mode) {
            case 0:
                // The EditText goes through without a null check, so process may receive null
                // after collection.
                EditTextProcessor.process((EditText)this.target.get(), 1);
                return;
            default: {
                Refreshable refreshable = (Refreshable)this.target.get();
                // Skips the refresh when the Refreshable has already been collected.
                if (refreshable != null) {
                    refreshable.refresh();
                }
                return;
            }
        }
    }

    public WeakCallbackRunnable(EditText editText) {
        super();
        this.mode = 0;
        this.target = new WeakReference(editText);
    }
}
