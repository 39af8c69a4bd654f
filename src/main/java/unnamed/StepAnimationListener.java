package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a story page has faded out: the page moves on to the story's next page. The kind (0,
 * 1, 2, 3, 5; 3, 5, 6, 8 from ActionClickListener) names the page it serves.
 */
public final class StepAnimationListener implements Function0<Unit> {
    public final int kind;
    public final EnhancedFactHost fragment;

    public StepAnimationListener(int kind, EnhancedFactHost fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.advanceFact(this.fragment.getArguments());
        return Unit.INSTANCE;
    }
}
