/*
 * Interpolates keyframe values into one mutable state object per instance, picked by kind: 0 for
 * gradients, 1 for points and 2 for scales. getValueInternal writes the result into state and
 * returns that same object. If a valueCallback produces a non-null value, that value is returned
 * instead. For points, getSplitValue lets the x and y axes use separate progress values, while
 * getValueInternal uses one progress for both.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class TypedKeyframeAnimation extends ListBasedAdapter {
    public final int kind;
    /**
     * Reused on every call, so a returned value changes when the next frame is computed; callers
     * that keep it need their own copy.
     */
    public final Object state;

    public TypedKeyframeAnimation(int kind, List list) {
        super(list);
        this.kind = kind;

        switch (kind) {
            case 1:
                state = new PointF();
                return;
            case 2:
                state = new ScaleXY();
                return;
            default:
                // The gradient buffer is sized to the most colors in any keyframe's start value:
                // start values with 3 and 5 colors give arrays of length 5, and an empty list
                // gives length 0.
                int maxSize = 0;
                for (int i = 0; i < list.size(); i++) {
                    final var color = (GradientColor) ((Keyframe) list.get(i)).startValue;
                    // Keyframes with no start value are skipped when sizing.
                    if (color != null) {
                        maxSize = Math.max(maxSize, color.colors.length);
                    }
                }
                state = new GradientColor(new float[maxSize], new int[maxSize]);
        }

    }

    @Override
    public Object getSplitValue(Keyframe keyframe, float startProgress, float endProgress, float linearKeyframeProgress) {
        switch (kind) {
            case 1:
                // Passes the two split progresses as separate x and y progress.
                return this.interpolatePoint(keyframe, startProgress, endProgress, linearKeyframeProgress);
            default:
                return super.getSplitValue(keyframe, startProgress, endProgress, linearKeyframeProgress);
        }
    }

    @Override
    public final Object getValueInternal(Keyframe keyframe, float progress) {
        return switch (kind) {
            case 0 -> {
                GradientColor interpolatedObject = (GradientColor) state;
                GradientColor gradientFrom = (GradientColor) keyframe.startValue;
                GradientColor gradientTo = (GradientColor) keyframe.endValue;
                final int[] colors = interpolatedObject.colors;
                final float[] positions = interpolatedObject.positions;
                // Equal gradients, or a progress at or beyond either end, are copied whole instead
                // of interpolated.
                if (gradientFrom.equals(gradientTo)) {
                    interpolatedObject.copyFrom(gradientFrom);
                } else if (progress <= 0.0F) {
                    interpolatedObject.copyFrom(gradientFrom);
                } else if (progress >= 1.0F) {
                    interpolatedObject.copyFrom(gradientTo);
                } else {
                    int[] colors1 = gradientFrom.colors;
                    int[] colors2 = gradientTo.colors;
                    // Stops are blended index by index, so both gradients need the same number of
                    // colors.
                    if (colors1.length != colors2.length) {
                        throw new IllegalArgumentException(MathUtils.appendAndBuild(new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                                .append(colors1.length).append(" vs "), colors2.length, ")"));
                    }
                    for (int i2 = 0; i2 < colors1.length; i2++) {
                        positions[i2] = InterpolationUtils.lerp(gradientFrom.positions[i2], gradientTo.positions[i2], progress);
                        colors[i2] = Checks.interpolateColor(colors1[i2], progress, colors2[i2]);
                    }
                    // Slots past the source length repeat the last blended stop: with a buffer of
                    // 5 and gradients of 3, slots 3 and 4 copy slot 2.
                    for (int i3 = colors1.length; i3 < positions.length; i3++) {
                        positions[i3] = positions[colors1.length - 1];
                        colors[i3] = colors[colors1.length - 1];
                    }
                }
                yield interpolatedObject;
            }
            // One progress drives both axes here.
            case 1 -> interpolatePoint(keyframe, progress, progress, progress);
            default -> {
                ScaleXY interpolatedObject = (ScaleXY) state;
                Object startValue = keyframe.startValue;
                // Both end values are required; a valueCallback result takes precedence over the
                // blend and leaves state untouched.
                if (startValue == null || keyframe.endValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                ScaleXY start = (ScaleXY) startValue;
                ScaleXY end = (ScaleXY) keyframe.endValue;
                ValueCallback valueCallback = this.valueCallback;
                if (valueCallback != null) {
                    ScaleXY value = (ScaleXY) valueCallback.computeValue(keyframe.startFrame, keyframe.endFrame,  start, end, progress, getLinearProgress(), this.progress);
                    if (value != null) {
                        yield value;
                    }
                }
                // Each axis is blended separately into the shared state.
                float scaleX = InterpolationUtils.lerp(start.scaleX, end.scaleX, progress);
                float scaleY = InterpolationUtils.lerp(start.scaleY, end.scaleY, progress);
                interpolatedObject.scaleX = scaleX;
                interpolatedObject.scaleY = scaleY;
                yield interpolatedObject;
            }
        };
    }

    public PointF interpolatePoint(Keyframe keyframe, float progress, float keyframeProgressX, float keyframeProgressY) {
        PointF interpolatedObject = (PointF) state;
        Object startValue = keyframe.startValue;
        if (startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF start = (PointF) startValue;
        PointF end = (PointF) keyframe.endValue;
        // The callback receives the keyframe's frames and values plus progress, linear progress
        // and the adapter's own progress; a null answer falls through to interpolation.
        if (valueCallback != null) {
            PointF indefiniteValue = (PointF) valueCallback.computeValue(keyframe.startFrame, keyframe.endFrame,  start, end, progress, getLinearProgress(), this.progress);
            if (indefiniteValue != null) {
                return indefiniteValue;
            }
        }
        // x uses keyframeProgressX and y uses keyframeProgressY; the progress argument only
        // reaches the callback.
        interpolatedObject.set(MathUtils.interpolate(end.x, start.x, keyframeProgressX, start.x), MathUtils.interpolate(end.y, start.y, keyframeProgressY, start.y));
        return interpolatedObject;
    }
}
