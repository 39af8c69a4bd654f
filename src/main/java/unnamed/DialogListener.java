package unnamed;

import com.garmerex.arc.hzd.lib.data.AlertZoneDb_Impl;
import com.garmerex.arc.hzd.lib.data.EnhancedLearningProgressDb_Impl;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 whose behaviour is chosen by kind: 1 builds the alert zone DAO and 18 the enhanced
 * learning progress DAO of the database held in target.
 */
public final class DialogListener implements Function0 {
    public final int kind;
    public final Object target;

    public DialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                return new DatabaseHolder((AlertZoneDb_Impl) target);
            case 18:
                return new EnhancedLearningProgressDao((EnhancedLearningProgressDb_Impl) target);
            default:
                throw new IllegalStateException("No DialogListener case " + kind);
        }
    }
}
