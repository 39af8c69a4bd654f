/*
 * Tracks a clamped progress value over a set of keyframes and turns it into an animated value for
 * subclasses. setProgress clamps its input to the keyframes' start and end, hands it to the
 * Keyframes object, and notifies listeners only when that object reports a change. getValue then
 * reads the current keyframe, works out linear and interpolated progress, and asks
 * getValueInternal or getSplitValue for the result, which it caches. Start and end progress are
 * read lazily from the keyframes and then kept, with -1 marking "not yet read".
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    public final ArrayList listeners;
    public final Keyframes keyframes;
    public float progress;
    public Object cachedValue;
    public ValueCallback valueCallback;
    public boolean isDiscrete;
    public float startProgress;
    public float endProgress;
    /**
     * The size of the keyframe list picks the Keyframes strategy: an empty list gets
     * SharedHelpers(12), one entry gets SingleKeyframes, and more entries get MultiKeyframes.
     */
    public BaseKeyframeAnimation(List list) {
        listeners = new ArrayList(1);
        isDiscrete = false;
        progress = 0.0f;
        cachedValue = null;
        startProgress = -1.0f;
        endProgress = -1.0f;
        if (list.isEmpty()) {
            keyframes = new SharedHelpers(12);
        } else if (list.size() == 1) {
            keyframes = new SingleKeyframes(list);
        } else {
            keyframes = new MultiKeyframes(list);
        }
    }

    public final void addUpdateListener(UpdateListener updateListener) {
        this.listeners.add(updateListener);
    }

    /**
     * -1 means the end has not been read yet, so the keyframes are asked once and the answer is
     * reused after that.
     */
    public float getEndProgress() {
        if (this.endProgress == -1.0f) {
            this.endProgress = this.keyframes.getEndProgress();
        }
        return this.endProgress;
    }

    /**
     * Runs linear progress through the current keyframe's interpolator. A null keyframe, a static
     * keyframe or a keyframe without an interpolator gives 0.
     */
    public final float getInterpolatedProgress() {
        Keyframe currentKeyframe = this.keyframes.getCurrentKeyframe();
        if (currentKeyframe == null || currentKeyframe.isStatic()) {
            return 0.0f;
        }
        TimeInterpolator timeInterpolator = currentKeyframe.interpolator;
        if (timeInterpolator != null) {
            return timeInterpolator.getInterpolation(getLinearProgress());
        }
        return 0.0f;
    }

    /**
     * Maps progress into the current keyframe's own span. For example, with start 0.2, end 0.6 and
     * progress 0.4 the result is 0.2 / 0.4 = 0.5. Discrete animations and static keyframes give 0.
     */
    public final float getLinearProgress() {
        if (this.isDiscrete) {
            return 0.0f;
        }
        Keyframe currentKeyframe = this.keyframes.getCurrentKeyframe();
        if (currentKeyframe.isStatic()) {
            return 0.0f;
        }
        return (this.progress - currentKeyframe.getStartProgress()) / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
    }

    public Object getValue() {
        TimeInterpolator timeInterpolator;
        float linearProgress = getLinearProgress();
        // The cached value is reused only when no callback is set, the keyframes report that this
        // progress is already covered, and dimensions are not split.
        if (this.valueCallback == null && this.keyframes.containsProgress(linearProgress) && !hasSplitDimensions()) {
            return this.cachedValue;
        }
        Keyframe currentKeyframe = this.keyframes.getCurrentKeyframe();
        TimeInterpolator timeInterpolator2 = currentKeyframe.xInterpolator;
        // Split evaluation runs only when both the x and y interpolators exist; otherwise a single
        // interpolated fraction goes to getValueInternal.
        if (timeInterpolator2 == null || (timeInterpolator = currentKeyframe.yInterpolator) == null) {
            this.cachedValue = getValueInternal(currentKeyframe, getInterpolatedProgress());
            return this.cachedValue;
        }
        this.cachedValue = getSplitValue(currentKeyframe, linearProgress, timeInterpolator2.getInterpolation(linearProgress), timeInterpolator.getInterpolation(linearProgress));
        return this.cachedValue;
    }

    public abstract Object getValueInternal(Keyframe keyframe, float f);

    /**
     * Any subclass whose hasSplitDimensions returns true must override this, because getValue may
     * call it.
     */
    public Object getSplitValue(Keyframe keyframe, float f, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public boolean hasSplitDimensions() {
        return false;
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((UpdateListener) this.listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Empty keyframes ignore the call. Otherwise the input is clamped: with start 0.1 and end 0.9,
     * setProgress(1.2) stores 0.9. A value equal to the current progress does nothing, and
     * listeners fire only when keyframes.setProgress returns true.
     */
    public void setProgress(float f) {
        Keyframes keyframes = this.keyframes;
        if (!keyframes.isEmpty()) {
            if (this.startProgress == -1.0f) {
                this.startProgress = keyframes.getStartProgress();
            }
            float f2 = this.startProgress;
            if (f < f2) {
                if (f2 == -1.0f) {
                    this.startProgress = keyframes.getStartProgress();
                }
                f = this.startProgress;
            } else if (f > getEndProgress()) {
                f = getEndProgress();
            }
            if (f != this.progress) {
                this.progress = f;
                if (keyframes.setProgress(f)) {
                    notifyListeners();
                }
            }
        }
    }

    public final void setValueCallback(ValueCallback valueCallback) {
        ValueCallback valueCallback2 = this.valueCallback;
        if (valueCallback2 != null) {
            valueCallback2.getClass();
        }
        this.valueCallback = valueCallback;
    }
}
