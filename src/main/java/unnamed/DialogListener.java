package unnamed;

import com.garmerex.arc.hzd.lib.data.AlertZoneDb_Impl;
import com.garmerex.arc.hzd.lib.data.EnhancedLearningProgressDb_Impl;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 whose behaviour is chosen by kind: 1 builds the alert zone DAO and 18 the enhanced
 * learning progress DAO of the database held in target; 19 to 24, 28 and 29 move the story page in
 * target on to its next page.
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
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 28:
            case 29:
                // A story page has faded out: the story moves on to its next page.
                EnhancedFactHost page = (EnhancedFactHost) target;
                page.advanceFact(page.getArguments());
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No DialogListener case " + kind);
        }
    }
}
