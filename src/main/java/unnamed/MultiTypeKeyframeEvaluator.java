/*
 * Computes the animated value between a keyframe's start and end for a given fraction, with the
 * behaviour set by the type passed at construction. Type 0 blends two integers through
 * RuntimeChecks.interpolateColor, type 1 interpolates integers linearly, and any other type steps
 * between two ValueObjects. A ValueCallback on the base adapter is asked first. In modes 0 and 1,
 * only a non-null answer overrides the computed value, while in the stepping mode the answer is
 * returned as is.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class MultiTypeKeyframeEvaluator extends ListBasedAdapter {
    public final int type;

    public MultiTypeKeyframeEvaluator(int i, List list) {
        super(list);
        this.type = i;
    }

    @Override
    public final Object getValueInternal(Keyframe keyframe, float f) {
        switch (this.type) {
            case 0:
                return evaluateInt(keyframe, f);
            case 1: {
                Object startObject = keyframe.startValue;
                if (startObject == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                Object endObject = keyframe.endValue;
                int endInt;
                // 784923401 marks a cached int value that has not been filled in yet
                if (endObject == null) {
                    if (keyframe.startValueInt == 784923401) {
                        keyframe.startValueInt = (Integer) startObject;
                    }
                    // Without an end value the end equals the start, so the result is the start
                    // value at every fraction.
                    endInt = keyframe.startValueInt;
                } else {
                    if (keyframe.endValueInt == 784923401) {
                        keyframe.endValueInt = (Integer) endObject;
                    }
                    endInt = keyframe.endValueInt;
                }
                ValueCallback valueCallback = this.valueCallback;
                Integer num;
                int value;
                // The callback receives the keyframe's end frame as stored, which may be null,
                // together with the linear keyframe progress.
                if (valueCallback != null && (num = (Integer) valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame, (Integer) startObject, endInt, f, getLinearKeyframeProgress(), this.progress)) != null) {
                    value = num;
                } else {
                    if (keyframe.startValueInt == 784923401) {
                        keyframe.startValueInt = (Integer) startObject;
                    }
                    int startInt = keyframe.startValueInt;
                    PointF pointF = MiscMath.scratchPoint;
                    // The linear blend is truncated toward zero: start 10, end 30 and f 0.25 give
                    // 10 + 0.25 * 20 = 15, while f 0.33 gives 16.6, which becomes 16. The fraction
                    // is not clamped here, unlike in mode 0.
                    value = (int) ((f * ((float) (endInt - startInt))) + ((float) startInt));
                }
                return Integer.valueOf(value);
            }
            default: {
                Object startObject = keyframe.startValue;
                ValueCallback callback2 = this.valueCallback;
                ValueObject result;
                if (callback2 != null) {
                    float startFrame = keyframe.startFrame;
                    Float endFrame = keyframe.endFrame;
                    // A missing end frame is passed to the callback as Float.MAX_VALUE, and a
                    // missing end value is passed as the start value.
                    float endFrameValue = endFrame == null ? Float.MAX_VALUE : endFrame.floatValue();
                    ValueObject startValue = (ValueObject) startObject;
                    Object endObject = keyframe.endValue;
                    result = (ValueObject) callback2.resolveValue(startFrame, endFrameValue, startValue, endObject == null ? startValue : (ValueObject) endObject, f, getInterpolatedKeyframeProgress(), this.progress);
                } else {
                    // Without a callback the value holds at the start until the fraction is
                    // exactly 1.0, where a non-null end value takes over. The start value is not
                    // checked for null in this mode.
                    if (f == 1.0f) {
                        Object endObject = keyframe.endValue;
                        if (endObject != null) {
                            return (ValueObject) endObject;
                        }
                    }
                    result = (ValueObject) startObject;
                }
                return result;
            }
        }
    }

    /**
     * Requires both start and end values. The callback is asked only when the keyframe has an end
     * frame; otherwise, or when it answers null, the fraction is clamped to 0..1 before blending.
     */
    public int evaluateInt(Keyframe keyframe, float f) {
        Integer num = (Integer) keyframe.startValue;
        Integer num2 = (Integer) keyframe.startValue;
        if (num == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            Float endFrame = keyframe.endFrame;
            if (endFrame != null) {
                Integer result = (Integer) valueCallback.resolveValue(keyframe.startFrame, endFrame, num2, (Integer) keyframe.endValue, f, getLinearKeyframeProgress(), this.progress);
                if (result != null) {
                    return result;
                }
            }
        }
        return RuntimeChecks.interpolateColor(num2, MiscMath.clamp(f, 0.0f, 1.0f), (Integer) keyframe.endValue);
    }
}
