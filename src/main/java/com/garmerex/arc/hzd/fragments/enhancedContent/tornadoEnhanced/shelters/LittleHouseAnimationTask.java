package com.garmerex.arc.hzd.fragments.enhancedContent.tornadoEnhanced.shelters;

import android.animation.ValueAnimator;

import java.util.TimerTask;

import unnamed.Builders;
import unnamed.TornadoShelterFragment2;

/**
 * Timer task that launches the little house animation step on the lifecycle scope of the given owner.
 */
public final class LittleHouseAnimationTask extends TimerTask {
    public final TornadoShelterFragment2 fragment;
    public final ValueAnimator animator;

    public LittleHouseAnimationTask(final TornadoShelterFragment2 fragment, final ValueAnimator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public final void run() {
        // Called on the Timer's thread. The animator is handed to a coroutine launched on the
        // fragment's lifecycle scope instead of being driven from this thread.
        Builders.launch(androidx.lifecycle.a.b(fragment), null, new TornadoFact3Step2Fragment$setLittleHouseAnimation$1$2$1(animator, null), 3);
    }
}
