/*
 * Single-argument callback whose kind picks one of three bodies. Kind 3 opens the checklist screen
 * for a tapped item. Kind 5 only null-checks its argument and returns the result of a captured
 * no-argument function. Every other kind passes the argument as an alert to a feedback view model.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.arc.hzd.activities.ChecklistActivity;
import com.garmerex.arc.hzd.fragments.PreparePlanFragment;
import com.garmerex.arc.hzd.viewmodels.ZendeskFeedbackViewModel;

/**
 * One callback serving several bodies: kind picks the case, and capture must have the type that
 * case casts it to. Kinds 0, 1, 2, 4, 6 and 7 are kept in SwitchFunctionLibraryCopy.
 */
public final class SwitchFunction implements Function1 {
    public final int kind;
    public final Object capture;

    public SwitchFunction(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 3:
                ModuleItem checklist = (ModuleItem) obj;
                Intrinsics.checkNotNullParameter(checklist, "checklist");
                // A detached fragment has no context. In that case nothing is launched, but Unit
                // is still returned.
                Context context = ((PreparePlanFragment) this.capture).getContext();
                if (context != null) {
                    int i = ChecklistActivity.DEFAULT_INDEX;
                    int n = checklist.getId();
                    Intent intent = new Intent(context, ChecklistActivity.class);
                    // The checklist is sent as its integer id under the "checklist" extra.
                    intent.putExtra("checklist", n);
                    context.startActivity(intent);
                }
                return unit;
            case 5:
                Function0 function = (Function0) this.capture;
                Intrinsics.checkNotNullParameter(obj, "it");
                // Unlike the other cases, this returns whatever the captured function returns
                // rather than Unit.
                return function.invoke();
            default:
                // Kinds not handled above end up here, so an unexpected kind given a non-Alert
                // argument fails with a cast error.
                Alert alert = (Alert) obj;
                ((ZendeskFeedbackViewModel) this.capture).initAlert(alert);
                return unit;
        }
    }
}
