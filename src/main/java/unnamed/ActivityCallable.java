package unnamed;

import com.garmerex.arc.hzd.activities.EnhancedLearningActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityCallable implements Function0<Object> {
    public final int kind;
    public final EnhancedLearningActivity activity;

    public ActivityCallable(EnhancedLearningActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the view model factory and 1 the view model store; any other kind yields
        // the creation extras.
        switch (kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
