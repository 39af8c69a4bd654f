/*
 * Routes animator callbacks to a ProgressAnimationDelegate according to the kind fixed at
 * construction. Kind 1 handles end by resetting the delegate and notifying its end callback with
 * its drawable. Kind 0 handles repeat by advancing the colour index. Any other pairing only calls
 * the base adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackListener extends AnimatorListenerAdapter {

    public final int kind;
    public final ProgressAnimationDelegate owner;

    public AnimatorCallbackListener(ProgressAnimationDelegate arc, int kind) {
        super();
        this.kind = kind;
        this.owner = arc;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 1:
                super.onAnimationEnd(animator);
                ProgressAnimationDelegate arc = this.owner;
                // The delegate is reset before the end callback runs, so the callback sees the
                // reset state.
                arc.reset();
                AnimationEndCallback callback = arc.endCallback;
                if (callback != null) {
                    callback.onAnimationEnd((AnimatedDrawable) arc.drawable);
                }
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0:
                super.onAnimationRepeat(animator);
                ProgressAnimationDelegate arc = this.owner;
                // The index advances by STEPS.length and wraps over the colour count. For example,
                // with 4 steps and 3 colours, index 2 becomes (2+4)%3 = 0.
                arc.colorIndex = (arc.colorIndex + ProgressAnimationDelegate.STEPS.length) % arc.spec.indicatorColors.length;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }
    }
}
