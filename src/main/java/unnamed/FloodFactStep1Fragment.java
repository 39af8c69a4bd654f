/*
 * Shows the first step of a flood fact story. On view creation it binds the layout's views,
 * switches to a stacked layout for enlarged fonts, fills texts from localized string keys, fades
 * in the main views and wires two buttons. Required views are looked up in a fixed order, and the
 * first missing one aborts with a NullPointerException naming its resource. content_container,
 * text_container and title_container are optional and may be null. Each resume reports the
 * "dont_drown" screen event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.R;

public final class FloodFactStep1Fragment extends EnhancedFactHost {
    public FloodFactStep1Fragment() {
        // The layout resource is handed to the superclass.
        super(R.layout.fragment_flood_fact2_step1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reports the event again.
        trackScreenEvent("dont_drown");
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Optional: a null result does not stop binding and only skips the font-scale layout
        // change.
        LinearLayout contentContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.content_container, view);
        // Tracks the view being looked up so a missing one can be reported.
        int id = R.id.info_image;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.info_image, view);
        if (imageView != null) {
            id = R.id.next_button;
            AppCompatButton nextButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.next_button, view);
            if (nextButton != null) {
                id = R.id.opacity_overlay;
                View opacityOverlay = ViewFinder.findChildViewById(R.id.opacity_overlay, view);
                if (opacityOverlay != null) {
                    id = R.id.subtitle;
                    TextView subtitle = (TextView) ViewFinder.findChildViewById(R.id.subtitle, view);
                    if (subtitle != null) {
                        id = R.id.talkback_cta_container;
                        LinearLayout talkbackCtaLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.talkback_cta_container, view);
                        if (talkbackCtaLayout != null) {
                            id = R.id.talkback_description_button;
                            AppCompatButton talkbackCtaButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.talkback_description_button, view);
                            if (talkbackCtaButton != null) {
                                id = R.id.talkback_description_text;
                                TextView talkbackCtaText = (TextView) ViewFinder.findChildViewById(R.id.talkback_description_text, view);
                                if (talkbackCtaText != null) {
                                    // Optional, so id is not updated before the lookup.
                                    ScrollView textContainer = (ScrollView) ViewFinder.findChildViewById(R.id.text_container, view);
                                    id = R.id.title;
                                    TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                                    if (title != null) {
                                        // Optional; a null container skips its resizing below.
                                        LinearLayout titleContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.title_container, view);
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        // The binding is shared with both click listeners, so they
                                        // act on these same views.
                                        final FloodFact2Step1Binding card = new FloodFact2Step1Binding(root, contentContainer, imageView, nextButton, opacityOverlay, subtitle, talkbackCtaLayout, talkbackCtaButton, talkbackCtaText, title, titleContainer);
                                        // A fontScale above 1.0 means the user enlarged text;
                                        // orientation 1 stacks the title above the content
                                        // vertically.
                                        if (contentContainer != null && this.getResources().getConfiguration().fontScale > 1.0f) {
                                            contentContainer.setOrientation(1);
                                            if (titleContainer != null) {
                                                Context context = titleContainer.getContext();
                                                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                                // A 300dp fixed width with height -2, which is
                                                // WRAP_CONTENT, and a 24dp bottom margin separate
                                                // the title from the content below.
                                                int width = EnhancedLearningExtensionsKt.dpToPx(context, 300);
                                                ViewGroup.MarginLayoutParams set = new LinearLayout.LayoutParams(width, -2);
                                                Context marginContext = titleContainer.getContext();
                                                Intrinsics.checkNotNullExpressionValue(marginContext, "getContext(...)");
                                                set.setMargins(0, 0, 0, EnhancedLearningExtensionsKt.dpToPx(marginContext, 24));
                                                titleContainer.setLayoutParams(set);
                                            }
                                        }
                                        final Strings strings = Strings.INSTANCE;
                                        // Texts are looked up by key at bind time, so they follow
                                        // the current localized strings.
                                        title.setText(Strings.getString("ENHANCED_FLOOD_2_1_TITLE"));
                                        subtitle.setText(Strings.getString("ENHANCED_FLOOD_2_1_SUBTITLE"));
                                        talkbackCtaButton.setText(Strings.getString("ENHANCED_FLOOD_2_1_TALKBACK_CTA_TITLE"));
                                        talkbackCtaButton.setContentDescription(Strings.getString("ENHANCED_FLOOD_2_1_TALKBACK_CTA_CONTENT_DESCRIPTION"));
                                        talkbackCtaText.setText(Strings.getString("ENHANCED_FLOOD_2_1_TALKBACK_CTA_DESCRIPTION"));
                                        // Action 0 on the talkback button and 1 on the next button
                                        // let one listener class handle both.
                                        talkbackCtaButton.setOnClickListener(new FloodFactClickListener(card, this, 0));
                                        imageView.setContentDescription(Strings.getString("ACCESSIBILITY_HINT_INFO"));
                                        // Title, subtitle, talkback block and next button fade in
                                        // together, each over 800 ms, with no completion callback.
                                        ValueAdapter.playTogether(new Animator[] { ValueAdapter.fadeIn(title, 800L), ValueAdapter.fadeIn(subtitle, 800L), ValueAdapter.fadeIn(talkbackCtaLayout, 800L), ValueAdapter.fadeIn(nextButton, 800L) }, null, 6);
                                        nextButton.setText(Strings.getString("ENHANCED_START_STORY_BUTTON"));
                                        nextButton.setOnClickListener(new FloodFactClickListener(card, this, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first required view whose lookup failed, and getResourceName gives
        // its full package:type/entry name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
