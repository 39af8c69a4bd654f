package com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.FloodFact3Step2Views;

/** When the flood facts are in, the game is complete and Next goes on. */
public final class StepCompleteListener implements Function0<Unit> {
    public final FloodFact3Step2Fragment fragment;
    public final FloodFact3Step2Views views;

    public StepCompleteListener(FloodFact3Step2Fragment fragment, FloodFact3Step2Views views) {
        this.fragment = fragment;
        this.views = views;
    }

    @Override
    public Unit invoke() {
        views.nextButton.setEnabled(true);
        fragment.completeGame("flood");
        return Unit.INSTANCE;
    }
}
