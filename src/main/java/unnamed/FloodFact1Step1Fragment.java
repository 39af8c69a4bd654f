/*
 * First screen of the flood story. onViewCreated finds the required views, builds an
 * EarthquakeBinding, sets localised texts, fades the title, subtitle and button in together, and
 * wires the button through ViewActionListener. onResume records the "power_of_flood" screen event
 * each time the fragment resumes.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garmerex.arc.hzd.R;

public final class FloodFact1Step1Fragment extends EnhancedFactHost {
    public FloodFact1Step1Fragment() {
        super(R.layout.fragment_flood_fact1_step1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        trackScreenEvent("power_of_flood");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The background, green-man, text-container and water-surface views are optional and are
        // never null-checked.
        ImageView backgroundImage = (ImageView) ViewFinder.findChildViewById(R.id.background_image, view);
        // Tracks the id of the view being looked up, for the error below
        int id = R.id.flood_water_image;
        ImageView floodWaterImage = (ImageView) ViewFinder.findChildViewById(R.id.flood_water_image, view);
        if (floodWaterImage != null) {
            ImageView greenManImage = (ImageView) ViewFinder.findChildViewById(R.id.green_man_image, view);
            // id is updated before each required lookup, so a missing next_button reports that
            // view's name.
            id = R.id.next_button;
            AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.next_button, view);
            if (appCompatButton != null) {
                id = R.id.subtitle;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.subtitle, view);
                if (textView2 != null) {
                    ScrollView textContainer = (ScrollView) ViewFinder.findChildViewById(R.id.text_container, view);
                    id = R.id.title;
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                    if (textView != null) {
                        LottieAnimationView waterSurface = (LottieAnimationView) ViewFinder.findChildViewById(R.id.water_surface_anime,
                                view);
                        // Built only after all four required views are found.
                        EarthquakeBinding earthquakeBindingBind = new EarthquakeBinding((ConstraintLayout) view, floodWaterImage,
                                appCompatButton, textView2, textView, waterSurface);
                        Strings strings = Strings.INSTANCE;
                        textView.setText(Strings.getString("ENHANCED_FLOOD_1_1_TITLE"));
                        textView2.setText(Strings.getString("ENHANCED_FLOOD_1_1_SUBTITLE"));
                        // Each of the three fades lasts 800 ms, and they start together.
                        ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(textView, 800L), ValueAdapter.fadeIn(textView2, 800L), ValueAdapter.fadeIn(appCompatButton, 800L)}, null, 6);
                        appCompatButton.setText(Strings.getString("ENHANCED_START_STORY_BUTTON"));
                        appCompatButton.setOnClickListener(new ViewActionListener(1, earthquakeBindingBind, this));
                        return;
                    }
                }
            }
        }
        // Resource names take the form "package:id/entry", e.g. ".../id/subtitle" when the
        // subtitle is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
