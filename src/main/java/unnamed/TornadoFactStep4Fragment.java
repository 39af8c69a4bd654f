/*
 * Fragment showing one step of a tornado fact sequence, using the layout passed to
 * EnhancedFactHost. Once the view exists, onViewCreated finds the required child views recursively
 * and fails fast if one is missing. It then fills the title, subtitle and button text from string
 * keys and animates the title, subtitle and image in together. The next button gets a listener
 * that holds the view binding and this fragment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garmerex.arc.hzd.R;

public final class TornadoFactStep4Fragment extends EnhancedFactHost {
    public TornadoFactStep4Fragment() {
        super(R.layout.fragment_tornado_fact1_step4);
    }

    @Override
    public void onResume() {
        // Records a screen event named noaa_radio.
        super.onResume();
        trackScreenEvent("noaa_radio");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each required view is found by recursive search from the root. A missing one throws
        // NullPointerException whose message ends with the resource name in package:type/entry
        // form, for example one ending in id/next_button.
        AppCompatButton nextButton = (AppCompatButton) ViewFinder.findViewByIdRecursive(R.id.next_button, view);

        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.next_button)));
        }

        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(R.id.radio_image, view);

        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.radio_image)));
        }

        TextView subtitleText = (TextView) ViewFinder.findViewByIdRecursive(R.id.subtitle, view);

        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.subtitle)));
        }

        ScrollView scrollView = (ScrollView) ViewFinder.findViewByIdRecursive(R.id.text_container, view);

        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_container)));
        }

        TextView titleText = (TextView) ViewFinder.findViewByIdRecursive(R.id.title, view);

        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }

        Guideline guideline = (Guideline) ViewFinder.findViewByIdRecursive(R.id.top_guideline, view);

        // The root view is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException here.
        TornadoFact1Step2Binding binding = new TornadoFact1Step2Binding((ConstraintLayout) view, nextButton, imageView, subtitleText, titleText, 1);
        Strings strings = Strings.INSTANCE;
        // Title and subtitle text are looked up by key through Strings, not read from resources.
        titleText.setText(Strings.getString("ENHANCED_TORNADO_1_4_TITLE"));
        subtitleText.setText(Strings.getString("ENHANCED_TORNADO_1_4_SUBTITLE"));
        // Title and subtitle each fade in over 800 ms while the image slides in from the right.
        // playTogether starts all three at once.
        Animator fadeTitle = ValueAdapter.fadeIn(titleText, 800L);
        Animator fadeSubtitle = ValueAdapter.fadeIn(subtitleText, 800L);
        Animator slideImage = ValueAdapter.slideInFromRight(imageView);
        ValueAdapter.playTogether(new Animator[] {fadeTitle, fadeSubtitle, slideImage}, null, 6);
        // The listener receives both the binding and this fragment, so it can reach the views and
        // the host when the button is tapped.
        nextButton.setOnClickListener(new ActionClickListener(5, binding, this));
        // The button label is set after the listener, from the shared GENERIC_NEXT_BUTTON key.
        nextButton.setText(Strings.getString("GENERIC_NEXT_BUTTON"));
    }
}
