/*
 * Binds the views of an earthquake screen whose root is a ConstraintLayout, and exposes the
 * animation, image, next button, subtitle and title as fields. The static bind looks each view up
 * under the given root. It throws a NullPointerException naming the resource when any of those
 * five is absent, and otherwise builds the binding through the first constructor. getRoot returns
 * the root whichever constructor was used.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

public final class EarthquakeBinding implements ViewRootHolder {

    public final ConstraintLayout rootView;
    /**
     * Records which constructor built the binding: 0 for the one taking the animation second, 1
     * for the one taking it last. getRoot reads it but returns the same root either way.
     */
    public final int kind;
    public final ImageView earthquakeImage;
    public final AppCompatButton nextButton;
    public final TextView subtitle;
    public final TextView title;
    public final LottieAnimationView earthquakeAnime;

    public EarthquakeBinding(
            ConstraintLayout rootView,
            LottieAnimationView earthquakeAnime,
            ImageView earthquakeImage,
            AppCompatButton nextButton,
            TextView subtitle,
            TextView title) {
        kind = 0;
        this.rootView = rootView;
        this.earthquakeAnime = earthquakeAnime;
        this.earthquakeImage = earthquakeImage;
        this.nextButton = nextButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Takes the same views as the constructor above, but with the animation as the last parameter,
     * and marks the binding with kind 1.
     */
    public EarthquakeBinding(
            ConstraintLayout rootView,
            ImageView earthquakeImage,
            AppCompatButton nextButton,
            TextView subtitle,
            TextView title,
            LottieAnimationView earthquakeAnime) {
        kind = 1;
        this.rootView = rootView;
        this.earthquakeImage = earthquakeImage;
        this.nextButton = nextButton;
        this.subtitle = subtitle;
        this.title = title;
        this.earthquakeAnime = earthquakeAnime;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Expects view to be the inflated layout root itself, since it is cast to ConstraintLayout at
     * the end; a root of another type fails with a ClassCastException.
     */
    public static EarthquakeBinding bind(View view) {

        // The container, card, both scroll views and the guideline are looked up without a null
        // check, so their absence does not stop binding.
        var animContainer = (ConstraintLayout) ViewFinder.findViewByIdRecursive(R.id.anim_container, view);

        var cardView = (MaterialCardView) ViewFinder.findViewByIdRecursive(R.id.card_view, view);

        var earthquakeAnime = (LottieAnimationView) ViewFinder.findViewByIdRecursive(R.id.earthquake_anime, view);

        // A null lookup means the layout lacks this view. The message carries the full resource
        // name in the package:id/name form that getResourceName returns.
        if (earthquakeAnime == null) {
            String missingId = view.getResources().getResourceName(R.id.earthquake_anime);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        var earthquakeImage = (ImageView) ViewFinder.findViewByIdRecursive(R.id.earthquake_image, view);

        if (earthquakeImage == null) {
            String missingId = view.getResources().getResourceName(R.id.earthquake_image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        var nextButton = (AppCompatButton) ViewFinder.findViewByIdRecursive(R.id.next_button, view);

        if (nextButton == null) {
            String missingId = view.getResources().getResourceName(R.id.next_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        var scrollView2 = (ScrollView) ViewFinder.findViewByIdRecursive(R.id.scrollView2, view);

        var subtitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.subtitle, view);

        if (subtitle == null) {
            String missingId = view.getResources().getResourceName(R.id.subtitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        var textContainer = (ScrollView) ViewFinder.findViewByIdRecursive(R.id.text_container, view);

        var title = (TextView) ViewFinder.findViewByIdRecursive(R.id.title, view);

        if (title == null) {
            String missingId = view.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        var topGuideline = (Guideline) ViewFinder.findViewByIdRecursive(R.id.top_guideline, view);

        // Hands the views to the constructor that sets kind 0.
        return new EarthquakeBinding(
                (ConstraintLayout) view,
                earthquakeAnime,
                earthquakeImage,
                nextButton,
                subtitle,
                title);
    }

}
