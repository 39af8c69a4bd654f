/*
 * Forwards a pointer-capture change to the given Window.Callback; a null callback throws
 * NullPointerException.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCallbackHelper
{
    public static void notifyPointerCaptureChanged(final Window.Callback callback, final boolean b) {
        callback.onPointerCaptureChanged(b);
    }
}
