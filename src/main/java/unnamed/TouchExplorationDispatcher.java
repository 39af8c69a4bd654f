package unnamed;
import kotlin.jvm.functions.Function1;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationDispatcher implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int type;
    public final Object holder;

    public TouchExplorationDispatcher(int type, Object holder) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Type 0 drives a TorchController; any other value drives a PopupController.
        switch (type) {
            case 0: {
                TorchController controller = (TorchController) holder;
                controller.flashAvailable = enabled;
                // The owner callback runs only when the controller is disabled and touch
                // exploration is off; otherwise torchSource runs.
                if (!controller.enabled && !enabled) {
                    ((Function1) controller.owner).invoke();
                } else {
                    ((Function1) controller.torchSource).invoke();
                }
                return;
            }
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
