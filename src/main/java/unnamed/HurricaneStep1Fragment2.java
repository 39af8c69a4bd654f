/*
 * Fragment for the first page of a story. Arguments built by buildArgs carry a title, a subtitle
 * and a screen name. onStart reports the screen name through trackScreenEvent. onViewCreated binds
 * the layout's views, shows the localised texts, fades them in and wires the next button.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.R;

public final class HurricaneStep1Fragment2 extends EnhancedFactHost {
    public HurricaneStep1Fragment2() {
        // onViewCreated requires this layout to contain next_button, subtitle and title.
        super(R.layout.fragment_hurricane_step1);
    }

    /** Arguments of a story's first page: its localised title and subtitle and its screen name. */
    public static Bundle buildArgs(String title, String subtitle, String screenName) {
        // These keys must match the ones onStart and onViewCreated read back.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("subtitle", subtitle);
        bundle.putString("screen_name", screenName);
        return bundle;
    }

    @Override
    public final void onStart() {
        super.onStart();
        BaseBundle baseBundle = getArguments();
        String object = baseBundle != null ? baseBundle.getString("screen_name") : null;
        // Missing arguments or a missing key give an empty screen name rather than null.
        this.trackScreenEvent(object != null ? object : "");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseBundle baseBundle = getArguments();
        String string = baseBundle != null ? baseBundle.getString("title") : null;
        if (string == null) {
            string = "";
        }
        BaseBundle baseBundle2 = getArguments();
        String string2 = baseBundle2 != null ? baseBundle2.getString("subtitle") : null;
        if (string2 == null) {
            string2 = "";
        }
        // n holds the id currently being looked up, so the exception names the first required view
        // that is missing. If next_button is found but subtitle is not, the message names
        // subtitle.
        int n = R.id.next_button;
        AppCompatButton nextButton = (AppCompatButton) ViewFinder.findViewByIdRecursive(R.id.next_button, view);
        if (nextButton != null) {
            n = R.id.subtitle;
            TextView subtitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.subtitle, view);
            if (subtitle != null) {
                ScrollView textContainer = (ScrollView) ViewFinder.findViewByIdRecursive(R.id.text_container, view);
                n = R.id.title;
                TextView title = (TextView) ViewFinder.findViewByIdRecursive(R.id.title, view);
                if (title != null) {
                    FocusableHolderC fragmentHurricaneStep1Binding = new FocusableHolderC((ConstraintLayout) view, nextButton, subtitle, title, 4);
                    // Stored text is passed through Strings.localize before display; an absent
                    // argument becomes an empty string.
                    title.setText(Strings.localize(string));
                    subtitle.setText(Strings.localize(string2));
                    // All three views fade in together with the same 800 duration.
                    ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(title, 800L), ValueAdapter.fadeIn(subtitle, 800L), ValueAdapter.fadeIn(nextButton, 800L)}, null, 6);
                    nextButton.setOnClickListener(new ViewActionListener(14, fragmentHurricaneStep1Binding, this));
                    // The button label is localised from a fixed key rather than taken from the
                    // arguments.
                    nextButton.setText(Strings.localize("ENHANCED_START_STORY_BUTTON"));
                    return;
                }
            }
        }
        // Reached only when a required view is missing; the resource name makes the failure
        // readable.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
