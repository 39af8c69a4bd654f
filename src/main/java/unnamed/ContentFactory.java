/*
 * Factory that builds a Lottie Content from a drawable, its composition and the layer the content
 * belongs to.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface ContentFactory {
    Content create(LottieDrawable lottieDrawable, LottieComposition composition, BaseLayer layer);
}
