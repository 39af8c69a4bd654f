package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Update listener of the enhanced learning animations; kind 2 sets the view's height to the animated value. */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public HeightUpdateListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        params.height = (Integer) animator.getAnimatedValue();
        this.view.setLayoutParams(params);
    }
}
