/*
 * Binds the views of one step of an enhanced fact screen and fills the title, subtitle and button
 * text from string keys. It fades the three in together and gives the button a click listener that
 * receives a binding and this fragment. Required views are looked up in a fixed order; the first
 * one absent stops the chain, and an exception names it. Each resume reports the screen under a
 * fixed key.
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

public final class HurricaneFact1Step5Fragment extends EnhancedFactHost {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId is moved forward before each required lookup, so on failure it names the first
        // view not found; with no title view it ends as R.id.title.
        int missingId = R.id.anim_container;
        if (ViewFinder.findChild(R.id.anim_container, view) != null) {
            // Optional views are looked up but not used.
            ImageView bgImage = (ImageView) ViewFinder.findChild(R.id.bg_image, view);
            missingId = R.id.next_button;
            AppCompatButton nextButton = (AppCompatButton) ViewFinder.findChild(R.id.next_button, view);
            if (nextButton != null) {
                missingId = R.id.subtitle;
                TextView subtitle = (TextView) ViewFinder.findChild(R.id.subtitle, view);
                if (subtitle != null) {
                    ScrollView textContainer = (ScrollView) ViewFinder.findChild(R.id.text_container, view);
                    missingId = R.id.title;
                    TextView title = (TextView) ViewFinder.findChild(R.id.title, view);
                    if (title != null) {
                        Guideline topGuideline = (Guideline) ViewFinder.findChild(R.id.top_guideline, view);
                        AlertRowBinding binding = new AlertRowBinding((ConstraintLayout) view, nextButton, subtitle, title, 3);
                        Strings strings = Strings.INSTANCE;
                        title.setText(Strings.getString("ENHANCED_HURRICANE_1_5_TITLE"));
                        subtitle.setText(Strings.getString("ENHANCED_HURRICANE_1_5_SUBTITLE"));
                        // Each fade lasts 800 ms and all three start together, after the texts are
                        // set.
                        ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(title, 800L), ValueAdapter.fadeIn(subtitle, 800L), ValueAdapter.fadeIn(nextButton, 800L)}, null, 6);
                        nextButton.setOnClickListener(new ViewActionListener(11, binding, this));
                        nextButton.setText(Strings.getString("GENERIC_NEXT_BUTTON"));
                        return;
                    }
                }
            }
        }

        // Reached only when a required lookup returned null; the ID's resource name goes into the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public HurricaneFact1Step5Fragment() {
        // The layout given to the base class must contain the IDs that onViewCreated requires.
        super(R.layout.fragment_hurricane_fact1_step5);
    }

    @Override
    public final void onResume() {
        super.onResume();
        trackScreenEvent("flash_flooding");
    }

}
