package unnamed;

import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyTwo.FloodFact2Step3Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the flood car page's cards have faded out: the page moves on to the story's next page.
 * The kind (1) names the step it serves.
 */
public final class FloodStepListener implements Function0<Unit> {
    public final FloodFact2Step3Fragment fragment;
    public final int kind;

    public FloodStepListener(FloodFact2Step3Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        fragment.advanceFact(fragment.getArguments());
        return Unit.INSTANCE;
    }
}
