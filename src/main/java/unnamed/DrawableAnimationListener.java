/*
 * Builds a keyframe animation from the provider, adds it to the layer and redraws the Lottie
 * drawable each time that animation reports a change.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

public final class DrawableAnimationListener implements UpdateListener, ContentNode {
    public final LottieDrawable drawable;
    public final KeyframeAnimationBase animation;
    public PathData currentTask;

    public DrawableAnimationListener(LottieDrawable drawable, AnimationLayer layer, AnimatableProvider provider) {
        this.drawable = drawable;
        this.animation = provider.animatable.createAnimation();

        layer.addAnimation(this.animation);
        animation.addUpdateListener(this);
    }

    public static int floorMod(int x, int y) {
        int r = x / y;
        // Integer division truncates toward zero, so when the signs differ and a remainder exists
        // the quotient is lowered by one: floorMod(-7, 3) takes r from -2 to -3 and returns -7 -
        // (-9) = 2.
        if ((x ^ y) < 0 && r * y != x) {
            --r;
        }
        return x - r * y;
    }

    @Override
    public void onAnimationChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void onValuesChanged(List changedContent, List layer) {}
}
