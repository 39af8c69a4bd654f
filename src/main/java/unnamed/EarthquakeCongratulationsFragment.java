/*
 * Shows the earthquake story's congratulations screen. On each resume it records a "finish" screen
 * event and marks the earthquake game complete through the inherited host methods. When the view
 * is created it finds the required title, subtitle and next button, sets their localized text,
 * fades all three in together and wires the button to a click handler that receives the binding
 * and this fragment. navigateNext hands the fragment's arguments to the inherited advanceFact.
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

public final class EarthquakeCongratulationsFragment extends EnhancedFactHost {
    public EarthquakeCongratulationsFragment() {
        super(R.layout.fragment_earthquake_fact1_congratulations);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen sends the event and the completion
        // call again.
        this.trackScreenEvent("finish");
        this.completeGame("earthquake");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(R.id.bg_image, view);
        // Tracks which required view is being looked up, for the error below
        int missingId = R.id.next_button;
        // Required views are checked one at a time, and missingId is set before each lookup, so a
        // null at any step reaches the throw carrying that view's ID.
        AppCompatButton nextButton = (AppCompatButton) ViewFinder.findViewByIdRecursive(R.id.next_button, view);
        if (nextButton != null) {
            missingId = R.id.subtitle;
            TextView subtitleView = (TextView) ViewFinder.findViewByIdRecursive(R.id.subtitle, view);
            if (subtitleView != null) {
                ScrollView scrollView = (ScrollView) ViewFinder.findViewByIdRecursive(R.id.text_container, view);
                missingId = R.id.title;
                TextView titleView = (TextView) ViewFinder.findViewByIdRecursive(R.id.title, view);
                if (titleView != null) {
                    // Built only once all three required views exist, so the click handler never
                    // gets a binding with null views.
                    FocusableHolderC binding = new FocusableHolderC((ConstraintLayout) view, nextButton, subtitleView, titleView, 0);
                    // Moves accessibility focus to the title (TYPE_VIEW_FOCUSED)
                    titleView.requestFocus();
                    titleView.sendAccessibilityEvent(8);
                    titleView.setText(Strings.getString("ENHANCED_EARTHQUAKE_1_CONGRATULATIONS_TITLE"));
                    subtitleView.setText(Strings.getString("ENHANCED_EARTHQUAKE_1_CONGRATULATIONS_SUBTITLE"));
                    // Each view fades in over 800 ms, and playTogether starts all three fades at
                    // the same moment.
                    ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(titleView, 800L), ValueAdapter.fadeIn(subtitleView, 800L), ValueAdapter.fadeIn(nextButton, 800L)}, null, 6);
                    nextButton.setText(Strings.getString("ENHANCED_NEXT_STORY_BUTTON"));
                    nextButton.setOnClickListener(new ClickHandler(18, binding, this));
                    return;
                }
            }
        }
        // Reached only when a required view is absent; the resource name makes the failure message
        // say which one.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Moves to the story's next page. */
    public final void navigateNext() {
        // getArguments returns null if no bundle was set, and that null goes straight to
        // advanceFact.
        advanceFact(getArguments());
    }
}
