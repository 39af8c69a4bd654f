/*
 * Keeps layout suppression on sceneRoot in step with a transition's lifecycle. Pause lifts
 * suppression and resume reapplies it. Cancel lifts it for good, and end lifts it unless a cancel
 * already has. The listener detaches itself when the transition ends.
 */
package unnamed;

import androidx.transition.TransitionListenerAdapter;
import androidx.transition.Transition;
import android.view.ViewGroup;

public final class SuppressLayoutTransition extends TransitionListenerAdapter {

    /**
     * Set only by onTransitionCancel. onTransitionPause leaves it false, so a later end still
     * lifts suppression.
     */
    public boolean paused = false;
    public final ViewGroup sceneRoot;

    public SuppressLayoutTransition(ViewGroup sceneRoot) {
        this.sceneRoot = sceneRoot;
    }

    /**
     * Cancelling re-enables layout and sets paused, so onTransitionEnd skips its own re-enable.
     */
    @Override
    public final void onTransitionCancel(Transition transition) {
        ViewGroupUtils.setSuppressLayout(sceneRoot, false);
        paused = true;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        if (!paused) {
            ViewGroupUtils.setSuppressLayout(sceneRoot, false);
        }

        // Unregisters after end, so this instance gets no further callbacks from the transition.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        // Pausing lifts suppression so the layout can update while the transition is idle.
        ViewGroupUtils.setSuppressLayout(sceneRoot, false);
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        ViewGroupUtils.setSuppressLayout(sceneRoot, true);
    }
}
