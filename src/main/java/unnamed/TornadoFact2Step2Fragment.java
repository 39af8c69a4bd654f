/*
 * Shows one step of a tornado fact screen. On each resume it sends a "dark_sky" screen event.
 * After the view is created, it looks up the required child views and throws an error naming the
 * first one that is missing. When all are present, it sets the title and button text, fades in the
 * title, overlay and next button over 800 ms, and attaches a click listener.
 */
package unnamed;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.R;

public final class TornadoFact2Step2Fragment extends EnhancedFactHost {

    public TornadoFact2Step2Fragment() {
        super(R.layout.fragment_tornado_fact2_step2);
    }

    @Override
    public final void onResume() {
        super.onResume();
        trackScreenEvent("dark_sky");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // missingId is moved forward before each required lookup, so the exception names the first
        // view that was not found.
        int missingId = R.id.next_button;
        AppCompatButton nextButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.next_button, view);
        if (nextButton != null) {
            missingId = R.id.overlay;
            FrameLayout infoOverlay = (FrameLayout) ViewFinder.findChildViewById(R.id.overlay, view);
            if (infoOverlay != null) {
                // text_container is not checked for null and does not move missingId, so it is the
                // only lookup here that can be missing without an error.
                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(R.id.text_container, view);
                missingId = R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                if (title != null) {
                    EnhancedStepViewHolder viewHolder = new EnhancedStepViewHolder(
                        (ConstraintLayout) view,
                        nextButton,
                        infoOverlay,
                        title,
                        0);

                    Strings strings = Strings.INSTANCE;
                    title.setText(Strings.get("ENHANCED_TORNADO_2_2_TITLE"));
                    ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(title, 800L), ValueAdapter.fadeIn(infoOverlay, 800L), ValueAdapter.fadeIn(nextButton, 800L)}, null, 6);
                    nextButton.setOnClickListener(new ActionClickListener(8, viewHolder, this));
                    nextButton.setText(Strings.get("GENERIC_NEXT_BUTTON"));
                    return;
                }
            }
        }
        // The id is turned into its resource name so the error message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
