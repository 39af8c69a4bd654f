/*
 * Creates an ObjectAnimator that moves a property's value along a Path.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class PathAnimatorUtils {
    public static <T, V> ObjectAnimator createPathAnimator(T target, Property<T, V> property, Path path) {
        // With no converter, the property must take PointF values, since that is the type the path
        // yields.
        return ObjectAnimator.ofObject(target, property, null, path);
    }
}
