/*
 * Trim-path content node that holds start, end and offset keyframe animations taken from
 * TrimPathData. Each animation is registered with the owning layer and reports its updates back to
 * this object. notifyListeners then fans every update out to the listeners collected through
 * addListener.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath$Type;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements ContentNode, UpdateListener {
    public final ShapeTrimPath$Type trimType;
    public final KeyframeAnimation startAnimation;
    public final KeyframeAnimation endAnimation;
    public final KeyframeAnimation offsetAnimation;
    public final ArrayList listeners = new ArrayList();
    public final boolean hidden;

    /**
     * The start animation comes from createAnimation, while end and offset must be ListResultTask
     * instances built through buildResult. Any other type throws ClassCastException here.
     */
    public TrimPathContent(Layer layer, TrimPathData trimPathData) {
        hidden = trimPathData.hidden;
        trimType = (ShapeTrimPath$Type) trimPathData.type;
        startAnimation = trimPathData.start.createAnimation();
        endAnimation = ((ListResultTask) trimPathData.end).buildResult();
        offsetAnimation = ((ListResultTask) trimPathData.offset).buildResult();
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        // Subscribing to all three means a change to start, end or offset alike triggers
        // notifyListeners.
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public final void setContents(List list, List list2) {
    }

    @Override
    public final void notifyListeners() {
        // Listeners are called in the order they were added. One added twice is notified twice.
        for (int i = 0; i < listeners.size(); i++) {
            ((UpdateListener) listeners.get(i)).notifyListeners();
        }
    }

    /**
     * Nothing stops duplicates, and no method here removes a listener.
     */
    public final void addListener(UpdateListener updateListener) {
        listeners.add(updateListener);
    }
}
