/*
 * Exposes a keyframe list and picks an animation for it from whether the first keyframe is static;
 * isVisible holds only for a single static keyframe.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class KeyframesHolder implements ShelfSource {
    public ArrayList keyframes;

    @Override
    public boolean isVisible() {
        return keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).isStatic();
    }

    @Override
    public List getItems() {
        return keyframes;
    }


    @Override
    public BaseKeyframeAnimation getStyle() {
        // Reads index 0, so keyframes must be non-empty.
        if (((Keyframe) keyframes.get(0)).isStatic()) {
            return new TypedKeyframeAnimation(1, keyframes);
        }
        return new StaticKeyframeAnimation(keyframes);
    }



}
