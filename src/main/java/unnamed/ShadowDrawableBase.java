/*
 * Shadow offset helpers: when adjusting, they add (1 − cos 45°)·extent, about 0.2929·extent; the
 * scaled form also multiplies value by 1.5.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawableBase extends Drawable {
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));

    public static float computeOffset(float value, float extent, boolean adjust) {
        // For example, value 4 and extent 10 with adjust gives 4 + 2.929 ≈ 6.93; without adjust
        // the result is 4.
        return adjust ? (float) (((1.0d - COS_45_DEGREES) * ((double) extent)) + ((double) value)) : value;
    }

    public static float computeScaledOffset(float value, float extent, boolean adjust) {
        // For example, value 4 and extent 10 with adjust gives 6 + 2.929 ≈ 8.93; without adjust
        // the result is 6.
        return adjust ? (float) (((double) (1.5f * value)) + ((1.0d - COS_45_DEGREES) * ((double) extent))) : value * 1.5f;
    }
}
