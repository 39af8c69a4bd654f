/*
 * Bridges a java.util.Timer callback to the fragment's coroutine lifecycle scope, so the little
 * house animator is started from that scope rather than on the timer's own thread.
 */
package com.garmerex.arc.hzd.fragments.enhancedContent.tornadoEnhanced.shelters;

import android.animation.ValueAnimator;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.TimerTask;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // lifecycleScope dispatches on the main thread, where a ValueAnimator needs a Looper. The
        // scope is also tied to the fragment's lifecycle, so a tick arriving after destruction
        // finds the scope cancelled and the block does not run.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            StartLittleHouseAnimatorKt.startLittleHouseAnimator(animator);
            return Unit.INSTANCE;
        });
    }
}
