package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

/**
 * Library-internal kind that the decompiler merged into TouchExplorationDispatcher (the Material
 * dropdown text field's touch-exploration listener); kept verbatim here, out of the build (see
 * README). PopupController is a library type no file defines.
 */
public final class TouchExplorationDispatcherLibraryCopy implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int type;
    public final Object holder;

    public TouchExplorationDispatcherLibraryCopy(int type, Object holder) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        switch (type) {
            default: {
                PopupController popupController = (PopupController) holder;
                TextView inputView = popupController.textView;
                if (inputView != null && inputView.getInputType() == 0) {
                    // Applies only to a view with input type 0. The content view is important for
                    // accessibility (1) while exploration is off and not important (2) while it is
                    // on.
                    popupController.contentView.setImportantForAccessibility(!enabled ? 1 : 2);
                }
                return;
            }
        }
    }
}
