/*
 * Drawing helpers that trim a Path to a fraction of its length with an offset that can wrap,
 * resize a bitmap, close a stream while dropping checked exceptions, and read the system display
 * density. trimPath takes its PathMeasure and two scratch Paths from the static InstancePool
 * fields and writes the result back into the Path it was given.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class GraphicsUtils {
    public static final Matrix tempMatrix = new Matrix();
    public static final InstancePool emptyPool = new InstancePool(2);
    public static final InstancePool roundRobin = new InstancePool(3);
    public static final InstancePool separatorBuilder = new InstancePool(4);
    public static final InstancePool pathCache = new InstancePool(5);
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0d) / 2.0d);

    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = (PathMeasure) emptyPool.get();
        Path emptyPath = (Path) roundRobin.get();
        Path tempPath = (Path) separatorBuilder.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // The path stays unchanged when start is 1 and end is 0, when it is shorter than 1 unit,
        // or when end minus start is within 0.01 of 1.
        if ((start != 1.0f || end != 0.0f) && !(length < 1.0f) && !(Math.abs(end - start - 1.0f) < 0.01d)) {
            float startLength = start * length;
            float endLength = end * length;
            float minLength = Math.min(startLength, endLength);
            float maxLength = Math.max(startLength, endLength);
            float offsetLength = offset * length;
            // Example: length 100, start 0, end 0.5 and offset 0.7 give edges 70 and 120; the
            // first segment covers 70 to 100 and the wrap branch adds 0 to 20.
            float firstEdge = minLength + offsetLength;
            float secondEdge = maxLength + offsetLength;
            if (firstEdge >= length && secondEdge >= length) {
                firstEdge = MathHelper.floorMod(firstEdge, length);
                secondEdge = MathHelper.floorMod(secondEdge, length);
            }
            if (firstEdge < 0.0f) {
                firstEdge = MathHelper.floorMod(firstEdge, length);
            }
            if (secondEdge < 0.0f) {
                secondEdge = MathHelper.floorMod(secondEdge, length);
            }
            // Equal edges, as when start equals end, keep nothing, so the path is emptied.
            if (firstEdge == secondEdge) {
                path.reset();
                return;
            }
            // A first edge after the second means the span crosses the end, so that edge is moved
            // below zero to keep the start-before-stop order getSegment needs.
            if (firstEdge >= secondEdge) {
                firstEdge -= length;
            }
            emptyPath.reset();
            pathMeasure.getSegment(firstEdge, secondEdge, emptyPath, true);
            // The visible segment wraps around the path's end.
            if (secondEdge > length) {
                tempPath.reset();
                pathMeasure.getSegment(0.0f, secondEdge % length, tempPath, true);
                emptyPath.addPath(tempPath);
            } else if (firstEdge < 0.0f) {
                tempPath.reset();
                pathMeasure.getSegment(firstEdge + length, length, tempPath, true);
                emptyPath.addPath(tempPath);
            }
            path.set(emptyPath);
        }
    }

    public static Bitmap resizeBitmapIfNeeded(Bitmap bitmapToResize, int requestedWidth, int requestedHeight) {
        if (bitmapToResize.getWidth() == requestedWidth && bitmapToResize.getHeight() == requestedHeight) {
            return bitmapToResize;
        }
        // The original is recycled, so callers must keep only the returned bitmap.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmapToResize, requestedWidth, requestedHeight, true);
        bitmapToResize.recycle();
        return resizedBitmap;
    }

    public static void closeQuietly(Closeable closeable) {
        // A null closeable's NullPointerException and any other runtime exception still propagate.
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
