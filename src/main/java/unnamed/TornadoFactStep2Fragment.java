/*
 * A fragment screen that plays a siren sound and animates its text in. onViewCreated creates the
 * MediaPlayer from a raw resource, finds the required child views and sets localised texts. It
 * then fades in the title, subtitle and next button, slides the siren image up, and wires the next
 * button and an extra play button. onPause fades the hint button and stops playback, and
 * onDestroyView releases the player, so the player must exist before onPause runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garmerex.arc.hzd.R;

public final class TornadoFactStep2Fragment extends EnhancedFactHost {
    /**
     * This is null until onViewCreated assigns it.
     */
    public MediaPlayer mediaPlayer;

    public TornadoFactStep2Fragment() {
        super(R.layout.fragment_tornado_fact1_step2);
    }

    @Override
    public final void onPause() {
        super.onPause();
        fadeOutHintButton();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        else {
            // Reached when the view was never created. The Intrinsics call throws, so the throw
            // null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        trackScreenEvent("tornado_sirens");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check lets the view be destroyed safely even if onViewCreated never assigned a
        // player.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        final MediaPlayer create = MediaPlayer.create(getContext(), R.raw.tornado_siren);
        // Throws if MediaPlayer.create could not create a player from the resource.
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.mediaPlayer = create;
        // Tracks the view id reported if a required child view is missing.
        int missingId = R.id.next_button;
        final AppCompatButton nextButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.next_button, view);
        if (nextButton != null) {
            missingId = R.id.siren_image;
            final ImageView sirenImage = (ImageView) ViewFinder.findChildViewById(R.id.siren_image, view);
            if (sirenImage != null) {
                missingId = R.id.subtitle;
                final TextView subtitle = (TextView) ViewFinder.findChildViewById(R.id.subtitle, view);
                if (subtitle != null) {
                    missingId = R.id.text_container;
                    // The text container is checked only for presence and is not kept.
                    if (ViewFinder.findChildViewById(R.id.text_container, view) != null) {
                        missingId = R.id.title;
                        final TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                        if (title != null) {
                            // The guideline is optional and is not part of the null-check chain.
                            final Guideline topGuideline = (Guideline) ViewFinder.findChildViewById(R.id.top_guideline, view);
                            final TornadoFact1Step2Binding bind = new TornadoFact1Step2Binding((ConstraintLayout) view, nextButton, sirenImage, subtitle, title, 0);
                            title.setText(Strings.get("ENHANCED_TORNADO_1_2_TITLE"));
                            subtitle.setText(Strings.get("ENHANCED_TORNADO_1_2_SUBTITLE"));
                            // The four animators run together: three 800 ms fades plus a slide-up
                            // with overshoot on the siren image.
                            ValueAdapter.playTogether(new Animator[] { ValueAdapter.fadeIn(title, 800L), ValueAdapter.fadeIn(subtitle, 800L), ValueAdapter.fadeIn(nextButton, 800L), ValueAdapter.slideUpOvershoot(sirenImage, 1.0f) }, null, 6);
                            nextButton.setOnClickListener(new ActionClickListener(3, bind, this));
                            nextButton.setText(Strings.get("GENERIC_NEXT_BUTTON"));
                            // Registers the extra button with its localised label and a dispatcher
                            // of kind 28.
                            showButton(Strings.get("ENHANCED_PLAY_TORNADO_BUTTON_AC"), new ClickDispatcher(28, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required child view lookup returned null.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
