/*
 * Animates a point whose x and y come from two separate float animations. setProgress pushes one
 * progress value to both, stores their values in currentPoint and notifies listeners. getValue and
 * getValueInternal both return computeCurrentPoint, which lets an optional per-axis value callback
 * over that axis's current keyframe replace the stored coordinate.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public final class SplitPointAnimation extends KeyframeAnimationBase {

    public final FloatFrameAnimation xAnimation;
    public final FloatFrameAnimation yAnimation;
    public final PointF currentPoint = new PointF();
    public final PointF resultPoint = new PointF();
    public ValueCallback xInterpolator;
    public ValueCallback yInterpolator;

    public SplitPointAnimation(
            FloatFrameAnimation xAnimation,
            FloatFrameAnimation yAnimation) {
        // An empty keyframe list goes to the base class, because the values come from the two
        // child animations.
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Called here so that currentPoint holds the child values from the start, using the
        // inherited progress field.
        setProgress(this.progress);
    }

    @Override
    public void setProgress(float progress) {
        this.xAnimation.setProgress(progress);
        this.yAnimation.setProgress(progress);
        currentPoint.set((Float) this.xAnimation.getValue(), (Float) this.yAnimation.getValue());
        // Listeners are notified only after the point is updated, so they read the new value.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((UpdateListener) this.listeners.get(i)).onAnimationChanged();
        }
    }

    @Override
    public Object getValue() {
        return computeCurrentPoint();
    }

    @Override
    public Object getValueInternal(AnimationFrame keyframe, float keyframeProgress) {
        return computeCurrentPoint();
    }

    public final PointF computeCurrentPoint() {
        Float interpolatedX = null;
        if (xInterpolator != null) {
            AnimationFrame xKeyframe = xAnimation.keyframes.getCurrentKeyframe();
            // The callback receives the keyframe's start frame, its end frame (falling back to the
            // start when absent), its start and end values, the interpolated and linear progress
            // and the raw progress; with no current keyframe the result is null.
            interpolatedX = (xKeyframe != null) ? (Float) xInterpolator.getValue(xKeyframe.startFrame, (xKeyframe.endFrame == null) ? xKeyframe.startFrame : xKeyframe.endFrame.floatValue(), (Float) xKeyframe.startValue, (Float) xKeyframe.endValue, xAnimation.getInterpolatedProgress(), xAnimation.getLinearProgress(), xAnimation.progress) : null;
        }

        Float interpolatedY = null;
        if (yInterpolator != null) {
            AnimationFrame yKeyframe = yAnimation.keyframes.getCurrentKeyframe();
            interpolatedY = (yKeyframe != null) ? (Float) yInterpolator.getValue(yKeyframe.startFrame, (yKeyframe.endFrame == null) ? yKeyframe.startFrame : yKeyframe.endFrame.floatValue(), (Float) yKeyframe.startValue, (Float) yKeyframe.endValue, yAnimation.getInterpolatedProgress(), yAnimation.getLinearProgress(), yAnimation.progress) : null;
        }

        // Each axis falls back to currentPoint when there is no callback, no current keyframe or
        // the callback returns null.
        if (interpolatedX == null) {
            resultPoint.set(currentPoint.x, 0.0F);
        } else {
            resultPoint.set((float) interpolatedX, 0.0F);
        }

        if (interpolatedY == null) {
            resultPoint.set(resultPoint.x, currentPoint.y);
        } else {
            resultPoint.set(resultPoint.x, (float) interpolatedY);
        }

        // resultPoint is a single reused instance, so a caller that keeps it will see it change on
        // the next call.
        return resultPoint;
    }
}
