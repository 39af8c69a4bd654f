/*
 * Holds the views of one enhanced content story page so code can use them directly instead of
 * looking each one up. The constructor only stores the views it is given, and getRoot hands back
 * the page's top layout for the ViewBinding contract.
 */
package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/** Views of fragment_enhanced_content_story: next is the down button, previous the up button. */
public final class EnhancedContentStoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView audioButton;
    public final AppCompatButton backButton;
    public final LottieAnimationView bgAnim;
    public final ImageView bgImage;
    public final ImageView closeButton;
    public final AppCompatButton nextButton;
    public final ShapeableImageView infoButton;
    public final ShapeableImageView pauseButton;
    public final AppCompatButton previousButton;

    /**
     * Arguments are matched by position only. The three AppCompatButtons, and the two
     * ShapeableImageViews, share a type, so swapping them still compiles but binds the wrong view.
     */
    public EnhancedContentStoryBinding(ConstraintLayout rootView, ImageView audioButton, AppCompatButton backButton, LottieAnimationView bgAnim, ImageView bgImage, ImageView closeButton, AppCompatButton downButton, ShapeableImageView infoButton, ShapeableImageView pauseButton, AppCompatButton upButton) {
        this.rootView = rootView;
        this.audioButton = audioButton;
        this.backButton = backButton;
        this.bgAnim = bgAnim;
        this.bgImage = bgImage;
        this.closeButton = closeButton;
        this.nextButton = downButton;
        this.infoButton = infoButton;
        this.pauseButton = pauseButton;
        this.previousButton = upButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        // This returns the same layout that was passed in as rootView, with no new lookup.
        return this.rootView;
    }
}
