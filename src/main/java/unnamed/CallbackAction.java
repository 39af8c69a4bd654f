/*
 * Zero-argument callback that calls advanceFact(null) on the quiz fragment and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
public final class CallbackAction implements Function0 {
    public final int index;
    public final ArcFragmentHurricaneQuiz owner;

    public CallbackAction(ArcFragmentHurricaneQuiz owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        final var index = this.index;
        EnhancedFactHost owner = this.owner;
        // Both index branches make the same call, so index does not change the outcome.
        return switch (index) {
            case 0 -> {
                owner.advanceFact(null);
                yield Unit.INSTANCE;
            }
            default -> {
                owner.advanceFact(null);
                yield Unit.INSTANCE;
            }
        };
    }
}
