package unnamed;

import com.garmerex.arc.hzd.fragments.PreparePlanFragment;
import com.garmerex.arc.hzd.viewmodels.PlanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument plan callback whose behaviour depends on kind. Kind 5: a task ticked on the Plan
 * list (task, checklist) is stored as completed.
 */
public final class PlanCallback implements Function2<Tag, ModuleItem, Unit> {
    public final int kind;
    public final Object target;

    public PlanCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Tag task, ModuleItem checklist) {
        switch (this.kind) {
            case 5:
                ((PlanViewModel) ((PreparePlanFragment) this.target).viewModelDelegate.getValue()).markTaskCompleted(task, checklist);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("PlanCallback kind " + this.kind);
        }
    }
}
