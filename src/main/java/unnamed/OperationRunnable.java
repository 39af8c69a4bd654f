/*
 * Runs one of several actions on a SpecialEffectsController for a single bV operation, with kind
 * choosing which. Kind 0 passes the operation to controller.a, and kind 1 applies the operation's
 * a state to its fragment's view, but only while the operation is still listed in controller.b.
 * Any other kind removes the operation from both controller.b and controller.c, after which a kind
 * 1 runnable for it does nothing.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.SpecialEffectsController$Operation$State;

import java.util.ArrayList;

public final class OperationRunnable implements Runnable {

    public final int kind;
    public final SpecialEffectsController controller;
    public final bV operation;

    /**
     * Unlike the fields, kind comes last in the argument list.
     */
    public OperationRunnable(SpecialEffectsController controller, bV operation, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.operation = operation;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SpecialEffectsController controller = this.controller;
                // These checks throw NullPointerException on a null controller or operation,
                // before controller.a runs.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                bV operation = this.operation;
                Intrinsics.checkNotNullParameter(operation, "$operation");
                controller.a(operation);
                break;
            case 1:
                SpecialEffectsController controller2 = this.controller;
                ArrayList arrayList = controller2.b;
                bV operation2 = this.operation;
                // Skips the operation once it has left b, for example after a default-kind
                // runnable has run.
                if (arrayList.contains(operation2)) {
                    SpecialEffectsController$Operation$State operationState = operation2.a;
                    View mView = operation2.c.X;
                    // Throws NullPointerException if the fragment has no view.
                    Intrinsics.checkNotNullExpressionValue(mView, "operation.fragment.mView");
                    operationState.a(mView, controller2.a);
                }
                break;
            default:
                controller = this.controller;
                arrayList = controller.b;
                operation = this.operation;
                // ArrayList.remove drops the first equal entry, and an absent operation is a
                // no-op.
                arrayList.remove(operation);
                controller.c.remove(operation);
                break;
        }
    }
}
