/*
 * Keeps a shared AtomicBoolean in step with whether the IME inset type is among the window's
 * currently controllable inset types.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

/** IME visibility listener for on-screen keyboard. */
public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean imeVisible) {
        this.imeVisible = imeVisible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // Every callback overwrites the flag, so it is true only while the latest mask includes
        // the IME bit.
        imeVisible.set((typeMask & WindowInsets.Type.ime()) != 0);
    }
}
