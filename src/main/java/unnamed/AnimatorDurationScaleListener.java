/*
 * Receives changes to the system animator duration scale and stores the new scale in the owner's
 * delegate, cast to AnimationHandler.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorDurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHost owner;

    public AnimatorDurationScaleListener(AnimationHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(float scale) {
        ((AnimationHandler) this.owner.delegate).durationScale = scale;
    }
}
