/*
 * Shows the last step of the first flood story. Each time it resumes, it reports a screen event
 * and marks the flood game complete. Once its view exists, it binds the required views, fills in
 * localized texts, plays an entry animation and wires the next button. The button's click is
 * handled by ViewActionListener kind 2, which fades the card and then passes this fragment to
 * DialogListener kind 20.
 */
package unnamed;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

public final class FloodFact1Step3Fragment extends EnhancedFactHost {
    public FloodFact1Step3Fragment() {
        // The ids that onViewCreated requires must all exist in this layout, or view creation
        // throws.
        super(R.layout.fragment_flood_fact1_step3);
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        this.trackScreenEvent("high_ground");
        // Runs on every resume, not only the first, so both calls repeat whenever the fragment
        // returns to the foreground.
        this.completeGame("flood");
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // id of the view being looked up, reported if it is missing
        int i = R.id.bg_image;
        // The lookups are nested, and i is set to each id just before its lookup, so a null result
        // drops straight to the throw with that id still held. For example, if card_title is
        // missing, i holds R.id.card_title when the exception is built. bg_image is only checked
        // for presence and is not kept.
        if (ViewFinder.findViewByIdRecursive(R.id.bg_image, view) != null) {
            i = R.id.card_text;
            final TextView cardText = (TextView) ViewFinder.findViewByIdRecursive(R.id.card_text, view);
            if (cardText != null) {
                i = R.id.card_title;
                final TextView cardTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.card_title, view);
                if (cardTitle != null) {
                    i = R.id.card_view;
                    final MaterialCardView cardView = (MaterialCardView) ViewFinder.findViewByIdRecursive(R.id.card_view, view);
                    if (cardView != null) {
                        i = R.id.image_clouds_left;
                        final ImageView cloudsLeft = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_clouds_left, view);
                        if (cloudsLeft != null) {
                            i = R.id.image_clouds_right;
                            final ImageView cloudsRight = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_clouds_right, view);
                            if (cloudsRight != null) {
                                i = R.id.image_mountain;
                                final ImageView mountain = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_mountain, view);
                                if (mountain != null) {
                                    i = R.id.next_button;
                                    final AppCompatButton nextButton = (AppCompatButton) ViewFinder.findViewByIdRecursive(R.id.next_button, view);
                                    if (nextButton != null) {
                                        // The guideline is not checked for null and is not one of
                                        // the views reported when missing.
                                        final Guideline guideline = (Guideline) ViewFinder.findViewByIdRecursive(R.id.vertical_guideline, view);
                                        // Bundles the root with the required views; the click
                                        // listener gets this binding so that kind 2 can fade the
                                        // card.
                                        final ModuleCompleteBinding moduleCompleteBinding = new ModuleCompleteBinding((ConstraintLayout) view, cardText, cardTitle, cardView, cloudsLeft, cloudsRight, mountain, nextButton);
                                        final Strings strings = Strings.INSTANCE;
                                        cardTitle.setText(Strings.get("ENHANCED_FLOOD_1_1_TITLE"));
                                        cardText.setText(Strings.get("ENHANCED_FLOOD_1_2_SUMMARY"));
                                        nextButton.setText(Strings.get("ENHANCED_NEXT_STORY_BUTTON"));
                                        // The four animators start together with no completion
                                        // listener; the card's reveal is delayed by 800 ms, so it
                                        // appears after the mountain and clouds have begun moving.
                                        ValueAdapter.playTogether(new Animator[] { ValueAdapter.fadeTo(mountain, 1.0f), ValueAdapter.slideInFromLeft(cloudsLeft), ValueAdapter.slideInFromRight(cloudsRight), ValueAdapter.revealDelayed(cardView, 800L) }, null, 6);
                                        // Kind 2 casts target to ModuleCompleteBinding and
                                        // argument to FloodFact1Step3Fragment, so these two
                                        // arguments must stay in this order.
                                        nextButton.setOnClickListener(new ViewActionListener(2, moduleCompleteBinding, this));
                                        // The content description repeats the button label so
                                        // accessibility services read the same text.
                                        nextButton.setContentDescription(Strings.get("ENHANCED_NEXT_STORY_BUTTON"));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; the message names the resource of the
        // id left in i.
        final String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
