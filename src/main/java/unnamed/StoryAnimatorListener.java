package unnamed;

import android.view.View;

import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree.FloodFact3Step2Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * When a tapped item has moved out, shows its description and "Got it". The callers pass their fragment and a kind
 * (0 landscape, 1 portrait); both show the same.
 */
public final class StoryAnimatorListener implements Function0<Unit> {
    public final FloodFact3Step2Views views;

    public StoryAnimatorListener(FloodFact3Step2Fragment fragment, FloodFact3Step2Views views, int kind) {
        this.views = views;
    }

    @Override
    public Unit invoke() {
        views.descriptionText.setVisibility(View.VISIBLE);
        views.gotItButton.setVisibility(View.VISIBLE);
        views.descriptionText.sendAccessibilityEvent(8);
        return Unit.INSTANCE;
    }
}
