package unnamed;

import com.garmerex.arc.hzd.activities.EnhancedLearningActivity;

public final class ActivityCallable implements Action {
    public final int kind;
    public final EnhancedLearningActivity activity;

    public ActivityCallable(EnhancedLearningActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the binding and 1 the view model; any other kind yields the adapter.
        switch (kind) {
            case 0:
                return this.activity.createBinding();
            case 1:
                return this.activity.createViewModel();
            default:
                return this.activity.createAdapter();
        }
    }
}
