/*
 * A single Property subclass whose kind selects one animatable attribute for both get and set.
 * Kinds 0 to 4 write view bounds from a PointF and read back null. Kinds 5 and 7 take an overall
 * fraction and recompute the first arc indicator's angles and colour, then redraw. Kinds 6 and 8
 * only store a collapse fraction, which the next kind 5 or 7 set uses. Kinds 9 to 11 drive
 * progress, thumb position and transition alpha. Any other kind drives clip bounds.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;

public final class MultiProperty extends Property
{
    /**
     * The same kind value picks the branch in both get and set, so one instance always reads and
     * writes the same attribute.
     */
    public final int kind;
    
    public MultiProperty(final int kind, final Class type, final String s) {
        super(type, s);
        this.kind = kind;
    }
    
    @Override
    public final Object get(final Object o) {
        // Kinds 0 to 4 have no readable value and return null, so they only support writing.
        switch (this.kind) {
            case 0: {
                final BoundsHolder bounds = (BoundsHolder)o;
                return null;
            }
            case 1: {
                final BoundsHolder bounds2 = (BoundsHolder)o;
                return null;
            }
            case 2: {
                final View view = (View)o;
                return null;
            }
            case 3: {
                final View view2 = (View)o;
                return null;
            }
            case 4: {
                final View view3 = (View)o;
                return null;
            }
            case 5: {
                return ((ArcSpinAnimator)o).fraction;
            }
            case 6: {
                return ((ArcSpinAnimator)o).collapseFraction;
            }
            case 7: {
                return ((ArcRetreatAnimator)o).fraction;
            }
            case 8: {
                return ((ArcRetreatAnimator)o).collapseFraction;
            }
            case 9: {
                return ((LevelDrawable)o).getProgress();
            }
            case 10: {
                return ((ThumbSwitch)o).thumbPosition;
            }
            case 11: {
                return ((View)o).getTransitionAlpha();
            }
            default: {
                return ((View)o).getClipBounds();
            }
        }
    }
    
    @Override
    public final void set(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final BoundsHolder bounds = (BoundsHolder)o;
                final PointF pointF = (PointF)o2;
                bounds.getClass();
                bounds.left = Math.round(pointF.x);
                bounds.top = Math.round(pointF.y);
                // The view is updated only when both corners have been set equally often. For
                // example, a top-left set leaves the counts at 1 to 0 and waits, then a
                // bottom-right set makes them 1 to 1, applies all four edges at once and resets
                // both counts to zero.
                if (++bounds.topLeftCalls == bounds.bottomRightCalls) {
                    final View target = bounds.view;
                    final MultiProperty helperProperty = ViewHelper.property;
                    target.setLeftTopRightBottom(bounds.left, bounds.top, bounds.right, bounds.bottom);
                    bounds.topLeftCalls = 0;
                    bounds.bottomRightCalls = 0;
                    return;
                }
                return;
            }
            case 1: {
                final BoundsHolder bounds2 = (BoundsHolder)o;
                final PointF pointF2 = (PointF)o2;
                bounds2.getClass();
                bounds2.right = Math.round(pointF2.x);
                bounds2.bottom = Math.round(pointF2.y);
                if (++bounds2.bottomRightCalls == bounds2.topLeftCalls) {
                    final View target2 = bounds2.view;
                    final MultiProperty helperProperty2 = ViewHelper.property;
                    target2.setLeftTopRightBottom(bounds2.left, bounds2.top, bounds2.right, bounds2.bottom);
                    bounds2.topLeftCalls = 0;
                    bounds2.bottomRightCalls = 0;
                    return;
                }
                return;
            }
            case 2: {
                final View view = (View)o;
                final PointF pointF3 = (PointF)o2;
                // The left and top edges stay where they are and the point becomes the
                // bottom-right corner, so the size changes.
                final int left = view.getLeft();
                final int top = view.getTop();
                final int right = Math.round(pointF3.x);
                final int bottom = Math.round(pointF3.y);
                final MultiProperty helperProperty3 = ViewHelper.property;
                view.setLeftTopRightBottom(left, top, right, bottom);
                return;
            }
            case 3: {
                final View view2 = (View)o;
                final PointF pointF4 = (PointF)o2;
                // The right and bottom edges stay and the point becomes the top-left corner.
                final int round = Math.round(pointF4.x);
                final int round2 = Math.round(pointF4.y);
                final int right2 = view2.getRight();
                final int bottom2 = view2.getBottom();
                final MultiProperty helperProperty4 = ViewHelper.property;
                view2.setLeftTopRightBottom(round, round2, right2, bottom2);
                return;
            }
            case 4: {
                final View view3 = (View)o;
                final PointF pointF5 = (PointF)o2;
                final int round3 = Math.round(pointF5.x);
                final int round4 = Math.round(pointF5.y);
                // Moves the view without resizing it. For example, point (10.4, 20.6) on a 100 by
                // 50 view gives bounds 10, 21, 110, 71.
                final int right3 = view3.getWidth() + round3;
                final int bottom3 = view3.getHeight() + round4;
                final MultiProperty helperProperty5 = ViewHelper.property;
                view3.setLeftTopRightBottom(round3, round4, right3, bottom3);
                return;
            }
            case 5: {
                final ArcSpinAnimator spin = (ArcSpinAnimator)o;
                spin.fraction = (float)o2;
                // Maps the fraction onto a 5400-unit timeline, so fraction 0.5 gives playTime
                // 2700.
                final int playTime = (int)(5400.0f * spin.fraction);
                final LookupInterpolator interpolator = spin.interpolator;
                final ArrayList list = (ArrayList)spin.indicators;
                final ArcIndicator indicator = (ArcIndicator)list.get(0);
                // The base rotation reaches 1520 degrees at fraction 1, with the start trailing
                // the end by 20 degrees.
                final float rotation = spin.fraction * 1520.0f;
                indicator.startFraction = -20.0f + rotation;
                indicator.endFraction = rotation;
                // Each of the four steps adds up to 250 degrees to the end and to the start. The
                // amount comes from the interpolated AnimationMath fraction for playTime against
                // that step's delay and the 667 window.
                for (int i = 0; i < 4; ++i) {
                    float stepFraction = AnimationMath.fractionInRange(playTime, ArcSpinAnimator.END_DELAYS[i], 667);
                    indicator.endFraction += 250.0f * interpolator.getInterpolation(stepFraction);
                    stepFraction = AnimationMath.fractionInRange(playTime, ArcSpinAnimator.START_DELAYS[i], 667);
                    indicator.startFraction += 250.0f * interpolator.getInterpolation(stepFraction);
                }
                final float start = indicator.startFraction;
                final float end = indicator.endFraction;
                // The collapse pulls the start towards the end, and both angles are then divided
                // by 360. For example, start 100, end 280 and collapse 0.5 give start 190/360 and
                // end 280/360, while collapse 1 leaves an empty arc.
                indicator.startFraction = ((end - start) * spin.collapseFraction + start) / 360.0f;
                indicator.endFraction = end / 360.0f;
                // Blend towards the next color during the first active color step.
                for (int i = 0; i < 4; ++i) {
                    final float colorFraction = AnimationMath.fractionInRange(playTime, ArcSpinAnimator.COLOR_DELAYS[i], 333);
                    // Only fractions strictly between 0 and 1 count. The break means the first
                    // matching step sets the colour, and if no step matches the colour is left
                    // unchanged.
                    if (!(colorFraction > 0.0f) || !(colorFraction < 1.0f)) {
                        continue;
                    }
                    final int offset = i + spin.colorIndexOffset;
                    final int[] colors = spin.spec.colors;
                    // The indices wrap around the palette. With 3 colours, i 2 and offset 2, the
                    // arc blends from index 1 to index 2.
                    final int fromIndex = offset % colors.length;
                    final int toIndex = (fromIndex + 1) % colors.length;
                    final int fromColor = colors[fromIndex];
                    final int toColor = colors[toIndex];
                    final float interpolation = interpolator.getInterpolation(colorFraction);
                    ((ArcIndicator)list.get(0)).color = ColorEvaluator.evaluate(interpolation, fromColor, toColor);
                    break;
                }
                ((IndicatorDrawable)spin.drawable).invalidateSelf();
                return;
            }
            case 6: {
                final ArcSpinAnimator spin2 = (ArcSpinAnimator)o;
                // This only stores the value. It has no visible effect until the next kind 5 set
                // recomputes the arc.
                spin2.collapseFraction = (float)o2;
                return;
            }
            case 7: {
                final ArcRetreatAnimator retreat = (ArcRetreatAnimator)o;
                retreat.fraction = (float)o2;
                // Uses a 6000-unit timeline and 1080 degrees of base rotation.
                final int playTime = (int)(6000.0f * retreat.fraction);
                final TimeInterpolator interpolator = retreat.interpolator;
                final ArrayList list2 = (ArrayList)retreat.indicators;
                final ArcIndicator indicator2 = (ArcIndicator)list2.get(0);
                final float baseRotation = retreat.fraction * 1080.0f;
                final int[] delays = ArcRetreatAnimator.STEP_DELAYS;
                float stepRotation = 0.0f;
                for (int delay : delays) {
                    // Each delay adds up to 90 degrees of extra rotation through a 500-wide
                    // window.
                    stepRotation += 90.0f * interpolator.getInterpolation(AnimationMath.fractionInRange(playTime, delay, 500));
                }
                indicator2.rotation = baseRotation + stepRotation;
                // The sweep is the interpolated progress of the 0 to 3000 window minus that of the
                // 3000 to 3000 window. It is then used as the blend factor between the two
                // END_RANGE values.
                final float sweep = interpolator.getInterpolation(AnimationMath.fractionInRange(playTime, 0, 3000)) - interpolator.getInterpolation(AnimationMath.fractionInRange(playTime, 3000, 3000));
                indicator2.startFraction = 0.0f;
                final float[] range = ArcRetreatAnimator.END_RANGE;
                final float end2 = indicator2.endFraction = MathHelper.lerp(range[0], range[1], sweep);
                final float collapse = retreat.collapseFraction;
                // A positive collapse shrinks the end proportionally, so collapse 1 sets it to
                // zero. At zero the unscaled value is kept.
                if (collapse > 0.0f) {
                    indicator2.endFraction = (1.0f - collapse) * end2;
                }
                // Blend towards the next color during the first active color step.
                for (int i = 0; i < delays.length; ++i) {
                    final float colorFraction = AnimationMath.fractionInRange(playTime, delays[i], 100);
                    // Unlike kind 5, the bounds here are inclusive and the window is 100.
                    if (!(colorFraction >= 0.0f) || !(colorFraction <= 1.0f)) {
                        continue;
                    }
                    final int offset = i + retreat.colorIndexOffset;
                    final int[] colors = retreat.spec.colors;
                    final int fromIndex = offset % colors.length;
                    final int toIndex = (fromIndex + 1) % colors.length;
                    final int fromColor = colors[fromIndex];
                    final int toColor = colors[toIndex];
                    final float interpolation = interpolator.getInterpolation(colorFraction);
                    ((ArcIndicator)list2.get(0)).color = ColorEvaluator.evaluate(interpolation, fromColor, toColor);
                    break;
                }
                ((IndicatorDrawable)retreat.drawable).invalidateSelf();
                return;
            }
            case 8: {
                final ArcRetreatAnimator retreat2 = (ArcRetreatAnimator)o;
                retreat2.collapseFraction = (float)o2;
                return;
            }
            case 9: {
                final LevelDrawable levelDrawable = (LevelDrawable)o;
                final float floatValue = (float)o2;
                // Redraws only when the value actually changes.
                if (levelDrawable.progress != floatValue) {
                    levelDrawable.progress = floatValue;
                    levelDrawable.invalidateSelf();
                }
                return;
            }
            case 10: {
                final ThumbSwitch thumbSwitch = (ThumbSwitch)o;
                thumbSwitch.setThumbPosition((float)o2);
                return;
            }
            case 11: {
                final View view4 = (View)o;
                view4.setTransitionAlpha((float)o2);
                return;
            }
            // Every kind not listed above lands here, and the value must be a Rect.
            default: {
                final View view5 = (View)o;
                view5.setClipBounds((Rect)o2);
                return;
            }
        }
    }
}
