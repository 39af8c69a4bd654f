package unnamed;
import kotlin.jvm.functions.Function0;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationDispatcher implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int type;
    public final Object holder;

    public TouchExplorationDispatcher(int type, Object holder) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Type 0 drives a TorchController; the library's PopupController kind moved to
        // TouchExplorationDispatcherLibraryCopy.
        switch (type) {
            case 0: {
                TorchController controller = (TorchController) holder;
                controller.flashAvailable = enabled;
                // As in the constructor: the fallback (torchSource) runs when accessibility and
                // touch exploration are both off, the main action (owner) otherwise.
                if (!controller.enabled && !enabled) {
                    ((Function0) controller.torchSource).invoke();
                } else {
                    ((Function0) controller.owner).invoke();
                }
                return;
            }
        }
    }
}
