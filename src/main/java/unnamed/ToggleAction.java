/*
 * Runs the action for its kind when invoked with no argument. Only kind 3 is handled: it starts
 * the make-a-plan activity from the fragment's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garmerex.arc.hzd.activities.MakePlanActivity;
import com.garmerex.arc.hzd.fragments.PreparePlanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument action whose behaviour depends on kind. Kind 3: the Plan list's personalize and
 * update-plan cards open the make-a-plan screen.
 */
public final class ToggleAction implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ToggleAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 3: {
                // getContext returns null while the fragment is not attached. In that case nothing
                // is started and Unit is still returned.
                Context context = ((PreparePlanFragment) this.target).getContext();
                if (context != null) {
                    context.startActivity(new Intent(context, MakePlanActivity.class));
                }
                return Unit.INSTANCE;
            }
            // Any other kind throws IllegalArgumentException naming that kind, so a wrong kind
            // fails at invoke instead of silently doing nothing.
            default:
                throw new IllegalArgumentException("ToggleAction kind " + this.kind);
        }
    }
}
