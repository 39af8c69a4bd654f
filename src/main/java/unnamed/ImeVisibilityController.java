/*
 * Hides and shows the on-screen keyboard for the held view. It uses the view's
 * WindowInsetsController when one exists and otherwise falls back to the superclass. A null view
 * is treated the same as a view with no controller. showKeyboard always calls the superclass
 * afterwards, while hideKeyboard calls it only when no controller is available.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends KeyboardController {

	public View view;

	@Override
	public final void hideKeyboard() {
		final WindowInsetsController windowInsetsController;
		if (view != null) {
			windowInsetsController = view.getWindowInsetsController();
		}
		else {
			windowInsetsController = null;
		}
		if (windowInsetsController != null) {
			// The flag is read immediately after the listener is registered, so it reflects only
			// what the listener sets during registration. When it is still false, the keyboard is
			// also hidden through InputMethodManager before the insets call.
			final AtomicBoolean imeIsActive = new AtomicBoolean(false);
			final ImeVisibilityListener listener = new ImeVisibilityListener(imeIsActive);
			windowInsetsController.addOnControllableInsetsChangedListener(listener);

			final boolean isActive = imeIsActive.get();
			if (!isActive && view != null) {
				final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}

			// The listener is removed again at once, because it is needed only for the single read
			// above.
			windowInsetsController.removeOnControllableInsetsChangedListener(listener);
			windowInsetsController.hide(WindowInsets.Type.ime());
			return;
		}
		super.hideKeyboard();
	}

	@Override
	public final void showKeyboard() {
		final InputMethodManager imm;
		if (view != null && Build.VERSION.SDK_INT < 33) {
			imm = (InputMethodManager) view.getContext().getSystemService("input_method");
			imm.isActive();
		}

		final WindowInsetsController windowInsetsController;
		if (view != null) {
			windowInsetsController = view.getWindowInsetsController();
		}
		else {
			windowInsetsController = null;
		}
		if (windowInsetsController != null) {
			// The IME is shown through insets when a controller exists, and super.showKeyboard
			// still runs in every case.
			windowInsetsController.show(WindowInsets.Type.ime());
		}
		super.showKeyboard();
	}

	public ImeVisibilityController(final int kind, final Object target) {
		super(kind, target);
	}

}
