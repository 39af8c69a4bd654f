/*
 * Fifth tornado fact screen. On resume it calls trackScreenEvent with "tv_reports" and then
 * completeGame with "tornado". When its view is created, it finds the required views, fills the
 * title, subtitle and button with localised strings, and animates fades together with a
 * drop-and-spin of the image. The next button is wired to an ActionClickListener of kind 6 that
 * holds the binding and this fragment. A missing required view aborts with a NullPointerException
 * naming that view's resource.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garmerex.arc.hzd.R;

public final class TornadoFact1Step5Fragment extends EnhancedFactHost {

    public TornadoFact1Step5Fragment() {
        super(R.layout.fragment_tornado_fact1_step5);
    }

    @Override
    public final void onResume() {
        super.onResume();
        trackScreenEvent("tv_reports");
        completeGame("tornado");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Views are bound by hand; the id of the first missing required view is reported.
        int id = R.id.next_button;
        AppCompatButton nextButton = (AppCompatButton) ViewFinder.findChild(R.id.next_button, view);
        if (nextButton != null) {
            // The id is updated before each required lookup, so on failure it names the view just
            // searched for.
            id = R.id.subtitle;
            TextView textView3 = (TextView) ViewFinder.findChild(R.id.subtitle, view);
            if (textView3 != null) {
                id = R.id.text_container;
                // The text container is only checked for presence; no reference to it is kept.
                if (ViewFinder.findChild(R.id.text_container, view) != null) {
                    id = R.id.title;
                    TextView textView = (TextView) ViewFinder.findChild(R.id.title, view);
                    if (textView != null) {
                        // The guideline is optional: it is looked up without a null check and
                        // without updating id, so its absence never throws.
                        Guideline topGuideline = (Guideline) ViewFinder.findChild(R.id.top_guideline, view);
                        id = R.id.tv_image;
                        ImageView imageView = (ImageView) ViewFinder.findChild(R.id.tv_image, view);
                        if (imageView != null) {
                            // The binding is built only after every required view has been found,
                            // and its constructor casts the root to ConstraintLayout.
                            final TornadoFact1Step2Binding v1 = new TornadoFact1Step2Binding((ConstraintLayout) view, nextButton, imageView, textView3, textView, 2);
                            Strings strings = Strings.INSTANCE;
                            String localise = Strings.localise("ENHANCED_TORNADO_1_5_TITLE");
                            textView.setText(localise);
                            textView3.setText(Strings.localise("ENHANCED_TORNADO_1_5_SUBTITLE"));
                            nextButton.setText(Strings.localise("ENHANCED_NEXT_STORY_BUTTON"));
                            ObjectAnimator fadeIn = ValueAdapter.fadeIn(textView, 800L);
                            ObjectAnimator fadeIn2 = ValueAdapter.fadeIn(textView3, 800L);
                            ObjectAnimator fadeIn3 = ValueAdapter.fadeIn(nextButton, 800L);
                            // The image starts one screen height above its place, for example at
                            // −1920 px on a 1920-px-tall display, and slides to 0, entering from
                            // above.
                            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, new float[]{imageView.getContext().getResources().getDisplayMetrics().heightPixels * -1.0f, 0.0f});
                            // The image unrotates from −90° to 0° at the same time as the drop,
                            // since both animators are played together below.
                            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imageView, View.ROTATION, new float[]{-90.0f, 0.0f});
                            AnimatorSet zoomInAnimatorSet = new AnimatorSet();
                            zoomInAnimatorSet.playTogether(yAnimator, rotationAnimator);
                            zoomInAnimatorSet.setDuration(800L);
                            // With tension 1.0, the overshoot interpolator carries the drop and
                            // spin slightly past 0 and then settles back.
                            zoomInAnimatorSet.setInterpolator(new OvershootInterpolator(1.0f));
                            // The fades and the image set each last 800 ms and are handed over in
                            // a single array.
                            ValueAdapter.playTogether(new Animator[]{fadeIn, fadeIn2, fadeIn3, zoomInAnimatorSet}, null, 6);
                            nextButton.setOnClickListener(new ActionClickListener(6, v1, this));
                            // Returning here skips the NullPointerException below, which is
                            // reached only when a required view is missing.
                            return;
                        }
                    }
                }
            }
        }
        // For example, if the subtitle is absent, id was last set to R.id.subtitle, so the message
        // names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
