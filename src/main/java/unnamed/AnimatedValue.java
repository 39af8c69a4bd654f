/*
 * A keyframe animation with no keyframes whose value comes from the value callback, given one
 * fixed object as both start and end and the stored progress for all three progress arguments.
 * Progress is stored as given with no keyframe lookup, and listeners are notified only while a
 * callback is set.
 */
package unnamed;

import java.util.Collections;

public final class AnimatedValue extends KeyframeAnimationBase {
    public final Object value;

    public AnimatedValue(ValueCallback valueCallback, Object obj) {
        // An empty keyframe list leaves the base class nothing to interpolate, so getValueInternal
        // ignores its keyframe argument.
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.value = obj;
    }

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final Object getValue() {
        ValueCallback valueCallback = this.valueCallback;
        Object obj = this.value;
        float f = this.progress;
        return valueCallback.compute(0.0f, 0.0f, obj, obj, f, f, f);
    }

    @Override
    public final Object getValueInternal(KeyframeData keyframe, float f) {
        return getValue();
    }

    @Override
    public final void notifyListeners() {
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
    }
}
