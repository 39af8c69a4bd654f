/*
 * Small geometry and math helpers for Android graphics. buildPath turns a start point and a list
 * of cubic segments into a Path, using the shared static scratchPoint to track the current pen
 * position.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class MiscHelpers {

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    public static float clamp(float f, float f2, float f3) {
        return Math.max(f2, Math.min(f3, f));
    }

    public static int clampByte(int i) {
        return Math.max(0, Math.min(255, i));
    }

    /**
     * Both arguments are truncated to int first, and a divisor that truncates to 0 makes the
     * integer division throw. Example: f=-7, f2=3 gives quotient -2; the signs differ and the
     * remainder is -1, so the quotient becomes -3 and the result is -7-3*(-3)=2.
     */
    public static int floorMod(float f, float f2) {
        int i;
        int i2 = (int) f;
        int i3 = (int) f2;
        int i4 = i2 / i3;
        if ((i2 ^ i3) >= 0) {
            i = 1;
        } else {
            i = 0;
        }
        int i5 = i2 % i3;
        if (i == 0 && i5 != 0) {
            i4--;
        }
        return i2 - (i3 * i4);
    }

    public static void buildPath(PathData pathData, Path path) {
        path.reset();
        PointF pointF = pathData.start;
        ArrayList arrayList = pathData.segments;
        path.moveTo(pointF.x, pointF.y);
        float f = pointF.x;
        float f2 = pointF.y;
        PointF pointF2 = scratchPoint;
        pointF2.set(f, f2);
        for (int i = 0; i < arrayList.size(); i++) {
            CurveSegment curveSegment = (CurveSegment) arrayList.get(i);
            PointF pointF3 = curveSegment.control1;
            PointF pointF4 = curveSegment.control2;
            PointF pointF5 = curveSegment.end;
            // A segment whose first control point is the current position and whose second equals
            // its end is drawn as a straight line instead of a curve.
            if (pointF3.equals(pointF2) && pointF4.equals(pointF5)) {
                path.lineTo(pointF5.x, pointF5.y);
            } else {
                path.cubicTo(pointF3.x, pointF3.y, pointF4.x, pointF4.y, pointF5.x, pointF5.y);
            }
            pointF2.set(pointF5.x, pointF5.y);
        }
        if (pathData.closed) {
            path.close();
        }
    }

    /**
     * Delegates to FileNameUtils.lerp with the arguments reordered as (f2, f, f3, f).
     */
    public static float lerp(float f, float f2, float f3) {
        return FileNameUtils.lerp(f2, f, f3, f);
    }

    /**
     * Only when pathTrail allows the item's name at index i: builds a trail from pathTrail2 with
     * the name appended, attaches namedItem as its node and adds it to arrayList.
     */
    public static void collectMatches(PathTrail pathTrail, int i, ArrayList arrayList, PathTrail pathTrail2, NamedItem namedItem) {
        if (pathTrail.allows(i, namedItem.getName())) {
            String name = namedItem.getName();
            PathTrail pathTrail3 = new PathTrail(pathTrail2);
            pathTrail3.names.add(name);
            PathTrail pathTrail4 = new PathTrail(pathTrail3);
            pathTrail4.node = namedItem;
            arrayList.add(pathTrail4);
        }
    }

    public static final PointF scratchPoint = new PointF();
}
