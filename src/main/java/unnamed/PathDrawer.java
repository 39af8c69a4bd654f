/*
 * Sets up a canvas and the stroke parameters for an arc indicator drawn from shared AnimationState
 * properties. The class holds a Path, a clip Path, a PathMeasure built on that path, and a Matrix.
 * draw validates the properties and works through this as an ArcDrawer, so any other subclass
 * makes it throw ClassCastException. It then moves, rotates, scales, optionally mirrors and clips
 * the canvas, and stores the scaled thickness, corner radius, gap, adjusted radius and total
 * fraction on the ArcDrawer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Build;

public abstract class PathDrawer {
    public final AnimationState properties;

    public final Path path = new Path();

    public final Path clipPath = new Path();

    public final PathMeasure pathMeasure = new PathMeasure(this.path, false);

    public abstract void updatePath();

    public final Matrix matrix;

    public PathDrawer(AnimationState properties) {
        this.properties = properties;
        this.matrix = new Matrix();
    }

    public final void draw(
            Canvas canvas,
            Rect rect,
            float scale,
            boolean isActiveIndicator,
            boolean isAtFullHeight) {
        // Runs before any property is read.
        this.properties.validate();

        {
            ArcDrawer arcDrawer = (ArcDrawer)this;
            // Maps arc units to pixels on each axis: a rect 96 wide with size 48 gives 2.
            float scaleSize = (float) rect.width()  / arcDrawer.getSize();
            float scaleY = (float) rect.height()  / arcDrawer.getSize();

            // Half the indicator size plus the inset: size 40 and inset 4 give 24, so the origin
            // moves 24 scaled units in from the rect's top-left.
            float arcTopStartOffset = arcDrawer.properties.indicatorSize / 2.0f + arcDrawer.properties.indicatorInset;
            canvas.translate(rect.left + (arcTopStartOffset * scaleSize), rect.top+ (arcTopStartOffset*scaleY));
            // Rotates by -90 degrees so that angle 0 points up.
            canvas.rotate(-90.0f);
            canvas.scale(scaleSize, scaleY);
            // A nonzero direction mirrors the y axis, and on SDK 29 only, a further 0.1 degree
            // rotation is applied.
            if (arcDrawer.properties.direction != 0) {
                canvas.scale(1.0f, -1.0f);
                if (Build.VERSION.SDK_INT == 29) {
                    canvas.rotate(0.1f);
                }
            }

            // Limits drawing to the square from -offset to +offset around the origin.
            canvas.clipRect(
                    -arcTopStartOffset,
                    -arcTopStartOffset,
                    arcTopStartOffset,
                    arcTopStartOffset
            );

            arcDrawer.thickness = arcDrawer.properties.trackThickness * scale;
            // Either the thickness times a fraction, truncated to int, or a fixed radius, capped
            // at half the thickness: thickness 10 with a fixed radius of 8 gives min(5, 8) = 5.
            int cornerRadius = arcDrawer.properties.useCornerRadiusFraction
                    ? (int) ((float) arcDrawer.properties.trackThickness * arcDrawer.properties.trackCornerRadiusFraction)
                    : arcDrawer.properties.trackCornerRadius;
            arcDrawer.cornerRadius = Math.min(arcDrawer.properties.trackThickness / 2, cornerRadius) * scale;
            arcDrawer.trackGap = arcDrawer.properties.trackGap * scale;

            // With indicator size 40 and thickness 4 this is 18.
            float indicatorHeightDiffOffset = (arcDrawer.properties.indicatorSize - arcDrawer.properties.trackThickness) / 2.0f;
            arcDrawer.adjustedRadius = indicatorHeightDiffOffset;
            // While showing or hiding, the radius shifts by (1 - scale) * thickness / 2, so scale
            // 0.5 and thickness 4 give 1. It grows for showBehavior 2 or hideBehavior 1, shrinks
            // for showBehavior 1 or hideBehavior 2, and otherwise stays at the base value.
            if (isActiveIndicator || isAtFullHeight) {
                float fullScaleWidthOffset = ((1.0f - scale) * ((float) arcDrawer.properties.trackThickness)) / 2.0f;
                if ((!isActiveIndicator || arcDrawer.properties.showBehavior != 2) && (!isAtFullHeight || arcDrawer.properties.hideBehavior != 1)) {
                    if ((isActiveIndicator && arcDrawer.properties.showBehavior == 1) || (isAtFullHeight && arcDrawer.properties.hideBehavior == 2)) {
                        arcDrawer.adjustedRadius = indicatorHeightDiffOffset - fullScaleWidthOffset;
                    }
                } else {
                    arcDrawer.adjustedRadius = indicatorHeightDiffOffset + fullScaleWidthOffset;
                }
            }
            // The arc shrinks with scale only while at full height with hideBehavior 3; otherwise
            // it is drawn whole.
            if (!isAtFullHeight || arcDrawer.properties.hideBehavior != 3) {
                arcDrawer.totalFraction = 1.0f;
            } else {
               arcDrawer.totalFraction = scale;
            }

        }

    }
}
