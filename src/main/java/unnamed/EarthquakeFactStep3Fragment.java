/*
 * Final page of the earthquake enhanced story. Each resume records a "complete" screen event and
 * completes the "earthquake" game. When the view is created it looks up the required views, fills
 * title, subtitle and button with localized strings, fades them in together, focuses the title for
 * accessibility and wires the button to a click handler; a missing required view aborts with a
 * NullPointerException naming it.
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

import com.garmerex.arc.hzd.R;

public final class EarthquakeFactStep3Fragment extends EnhancedFactHost {
    public EarthquakeFactStep3Fragment() {
        super(R.layout.fragment_earthquake_fact3_step3);
    }

    @Override
    public final void onResume() {

        super.onResume();
        trackScreenEvent("complete");
        completeGame("earthquake");
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        final ImageView bgImage = (ImageView) ViewFinder.findChildViewById(R.id.bg_image, view);
        // missingId holds the id being checked next, so the exception names the first required
        // view that is absent; bg_image and text_container are looked up but not required.
        int missingId = R.id.next_button;
        final AppCompatButton nextButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.next_button, view);
        if (nextButton != null) {
            missingId = R.id.subtitle;
            final TextView subtitle = (TextView) ViewFinder.findChildViewById(R.id.subtitle, view);
            if (subtitle != null) {
                final ScrollView textContainer = (ScrollView) ViewFinder.findChildViewById(R.id.text_container, view);
                missingId = R.id.title;
                final TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                if (title != null) {
                    final FocusableHolderC bind = new FocusableHolderC((ConstraintLayout) view, nextButton, subtitle, title, 2);
                    // Event 8 is TYPE_VIEW_FOCUSED, so screen readers start reading at the title.
                    title.requestFocus();
                    title.sendAccessibilityEvent(8);
                    final Strings strings = Strings.INSTANCE;
                    title.setText((CharSequence)Strings.get("ENHANCED_EARTHQUAKE_3_9_TITLE"));
                    subtitle.setText((CharSequence)Strings.get("ENHANCED_EARTHQUAKE_3_9_SUBTITLE"));
                    final long n = 800L;
                    ValueAdapter.playTogether(new Animator[] { ValueAdapter.fadeIn(title, n), ValueAdapter.fadeIn(subtitle, n), ValueAdapter.fadeIn(nextButton, n) }, null, 6);
                    // The same string serves as text and content description, so screen readers
                    // announce the visible label.
                    nextButton.setText((CharSequence)Strings.get("ENHANCED_BACK_TO_BEGINNING"));
                    nextButton.setContentDescription((CharSequence)Strings.get("ENHANCED_BACK_TO_BEGINNING"));
                    nextButton.setOnClickListener(new ClickHandler(24, bind, this));
                    return;
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Moves to the story's next page. */
    public final void navigateNext() {
        // getArguments may be null when none were set; that value is passed on as is.
        advanceFact(getArguments());
    }
}
