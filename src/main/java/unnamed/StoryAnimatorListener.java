package unnamed;

import android.view.View;

import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree.FloodFact3Step2Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** When a tapped item has moved out, shows its description and "Got it" (kind 0 landscape, 1 portrait). */
public final class StoryAnimatorListener implements Function0<Unit> {
    public final FloodFact3Step2Fragment fragment;
    public final FloodFact3Step2Views views;
    public final int kind;

    public StoryAnimatorListener(FloodFact3Step2Fragment fragment, FloodFact3Step2Views views, int kind) {
        this.fragment = fragment;
        this.views = views;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        views.descriptionText.setVisibility(View.VISIBLE);
        views.gotItButton.setVisibility(View.VISIBLE);
        views.descriptionText.sendAccessibilityEvent(8);
        return Unit.INSTANCE;
    }
}
