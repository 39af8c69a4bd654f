/*
 * Reports a keyframe animation, a list of items and a visibility flag.
 */
package unnamed;

import java.util.List;

public interface ShelfSource {
   com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation info();

   List items();

   boolean visible();
}
