/*
 * Manages the caption row under a TextInputLayout. A lazily built horizontal container holds the
 * caption views, and a state value picks the visible caption: 0 for none, 1 for the error view, 2
 * for the helper view. Changing state either runs a fade-and-slide AnimatorSet or swaps visibility
 * at once, then calls back into the input layout. Durations and easing come from theme attributes
 * with fixed defaults, read in the constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class TextInputIndicatorHelper {
    public final int shortInDuration;
    public final int mediumInDuration;
    public final int shortOutDuration;
    public final float captionTranslationYPx;
    public final TimeInterpolator fastOutSlowInInterpolator;
    public final TimeInterpolator linearOutSlowInInterpolator;
    public final TimeInterpolator linearInterpolator;
    public final TextInputLayout inputLayout;
    public final Context context;

    public LinearLayout indicatorArea;
    /**
     * Views added through addIndicatorView minus those removed; the row is hidden when the count
     * falls to 0.
     */
    public int captionViewCount;
    /**
     * Caption currently shown: 0 none, 1 error, 2 helper.
     */
    public int captionState;
    public FrameLayout errorFrame;
    /**
     * The set from the last animated change, kept so cancelCaptionAnimator can stop it.
     */
    public AnimatorSet captionAnimator;
    public int pendingState;

    public boolean helperTextEnabled;
    public IndicatorView helperView;
    public Typeface captionTypeface;
    public ColorStateList captionTextColor;
    public CharSequence helperText;
    public boolean errorEnabled;
    public IndicatorView errorView;
    public int errorTextAppearance;
    public ColorStateList errorTextColor;
    public int helperTextTextAppearance;
    public int helperTextAppearance;
    public CharSequence errorText;
    public CharSequence helperTextContent;

    public TextInputIndicatorHelper(TextInputLayout inputLayout) {
        Context context = inputLayout.getContext();
        this.context = context;
        this.inputLayout = inputLayout;
        // Pixel distance a caption slides from when it appears after another caption.
        this.captionTranslationYPx = (float) context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // motionDurationShort4 is read here with default 217 and again for shortOutDuration with
        // default 167.
        this.shortInDuration = MotionAttrs.resolveInt(
                context, R.attr.motionDurationShort4, 217
        );
        this.mediumInDuration = MotionAttrs.resolveInt(context, R.attr.motionDurationMedium4, 167);
        this.shortOutDuration = MotionAttrs.resolveInt(context, R.attr.motionDurationShort4, 167);
        // Easing for the slide-in; the two reads after it fall back to Interpolators.LINEAR.
        this.fastOutSlowInInterpolator = MotionAttrs.resolveInterpolator(
                context,
                R.attr.motionEasingEmphasizedDecelerateInterpolator,
                Interpolators.FAST_OUT_SLOW_IN
        );
        LinearInterpolator linear = Interpolators.LINEAR;
        this.linearOutSlowInInterpolator = MotionAttrs.resolveInterpolator(
                context,
                R.attr.motionEasingEmphasizedDecelerateInterpolator,
                linear
        );
        this.linearInterpolator = MotionAttrs.resolveInterpolator(
                context,
                R.attr.motionEasingLinearInterpolator,
                linear
        );
    }

    /**
     * Aligns the caption row with the edit text. Start and end padding copy the edit text's and
     * the top uses a default dimension, but at a large font scale all three use fixed dimensions;
     * bottom padding is always 0. Does nothing before the row exists or without an edit text.
     */
    public final void updateIndicatorPadding() {
        if (this.indicatorArea != null) {
            View editText = this.inputLayout.getEditText();
            if (editText != null) {
                boolean largeFont = CommonUtils.isLargeFontScale(context);
                final View indicatorAreaContainer = this.indicatorArea;
                int paddingLeft = editText.getPaddingStart();
                if (largeFont) {
                    paddingLeft = this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
                }
                int paddingTop = this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
                if (largeFont) {
                    paddingTop = this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
                }
                int paddingRight = editText.getPaddingEnd();
                if (largeFont) {
                    paddingRight = this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
                }
                indicatorAreaContainer.setPaddingRelative(
                        paddingLeft, paddingTop, paddingRight, 0
                );
            }
        }
    }

    public final void cancelCaptionAnimator() {
        AnimatorSet animator = this.captionAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * captionState is the new state and indicatorShown the previous one; a null, disabled or
     * unmatched view adds nothing. A leaving caption fades to 0 over shortOutDuration. An arriving
     * one fades to 1 over mediumInDuration and, if another caption was showing, waits
     * shortOutDuration and slides from -captionTranslationYPx to 0. With the defaults, going from
     * error (1) to helper (2) fades the error out in 167 ms; the helper then fades in for 167 ms
     * while sliding for 217 ms.
     */
    public final void addAnimators(
            ArrayList animators,
            boolean captionEnabled,
            IndicatorView captionView,
            int captionViewId,
            int indicatorShown,
            int captionState
    ) {
        if (captionView != null && captionEnabled) {
            if (captionViewId == captionState || captionViewId == indicatorShown) {
                boolean shown = captionState == captionViewId;
                float shownAlpha = shown ? 1.0f : 0.0f;
                int duration = shown ? this.mediumInDuration : this.shortOutDuration;
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                        captionView,
                        View.ALPHA,
                        shownAlpha
                );
                alphaAnimator.setDuration(duration);
                alphaAnimator.setInterpolator(
                        shown ? this.linearOutSlowInInterpolator : this.linearInterpolator
                );
                if (captionState == captionViewId && indicatorShown != 0) {
                    alphaAnimator.setStartDelay(this.shortOutDuration);
                }
                animators.add(alphaAnimator);
                if (captionState == captionViewId && indicatorShown != 0) {
                    final ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(
                            captionView,
                            View.TRANSLATION_Y,
                            -this.captionTranslationYPx,
                            0.0f
                    );
                    translationAnimator.setDuration(this.shortInDuration);
                    translationAnimator.setInterpolator(this.fastOutSlowInInterpolator);
                    translationAnimator.setStartDelay(this.shortOutDuration);
                    animators.add(translationAnimator);
                }
            }
        }
    }

    /**
     * 1 gives the error view, 2 the helper view, and any other value, 0 included, gives null.
     */
    public final TextView getIndicatorView(int indicatorView) {
        if (indicatorView == 1) {
            return this.errorView;
        } else {
            return indicatorView != 2 ? null : this.helperView;
        }
    }

    /**
     * Cancels any running transition and clears the errorText field. If the error is showing, the
     * target becomes the helper caption when helper text is enabled and non-empty, or no caption
     * otherwise; from any other state pendingState keeps its value.
     */
    public final void updateCaptionState() {
        this.errorText = null;
        this.cancelCaptionAnimator();
        if (this.captionState == 1) {
            if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperTextContent)) {
                this.pendingState = 2;
            } else {
                this.pendingState = 0;
            }
        }
        this.setIndicatorState(
                this.captionState,
                this.pendingState,
                this.shouldAnimateIndicator(this.errorView, "")
        );
    }

    /**
     * The row and its weighted frame are built on the first call. Types 0 and 1 go into the frame;
     * any other type is appended to the row at its own wrap-content size.
     */
    public final void addIndicatorView(IndicatorView indicatorView, int indicatorType) {
        if (this.indicatorArea == null && this.errorFrame == null) {
            this.indicatorArea = new LinearLayout(this.context);
            this.indicatorArea.setOrientation(LinearLayout.HORIZONTAL);
            this.inputLayout.addView(this.indicatorArea, -1, -2);
            this.errorFrame = new FrameLayout(this.context);
            // Width 0 with weight 1 gives the frame all the row width left over by the
            // wrap-content views.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, -2, 1.0F
            );
            this.indicatorArea.addView(this.errorFrame, params);
            if (this.inputLayout.getEditText() != null) {
                this.updateIndicatorPadding();
            }
        }
        if (indicatorType != 0 && indicatorType != 1) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    -2, -2
            );
            this.indicatorArea.addView(indicatorView, linearLayoutParams);
        } else {
            this.errorFrame.setVisibility(View.VISIBLE);
            this.errorFrame.addView(indicatorView);
        }
        this.indicatorArea.setVisibility(View.VISIBLE);
        captionViewCount = captionViewCount + 1;
    }

    /**
     * Types 0 and 1 come out of the frame when it exists, others out of the row. Before the row
     * exists nothing happens, not even the count change.
     */
    public final void removeIndicatorView(IndicatorView indicatorView, int indicatorType) {
        if (indicatorArea != null) {
            if ((indicatorType == 0 || indicatorType == 1) && errorFrame != null) {
                errorFrame.removeView(indicatorView);
            } else {
                indicatorArea.removeView(indicatorView);
            }

            captionViewCount = captionViewCount - 1;
            if (captionViewCount == 0) {
                indicatorArea.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Animates only when the input layout is laid out and enabled and something would change: the
     * pending state differs from the shown one, there is no view, or the view's text differs from
     * captionDisplayed.
     */
    public final boolean shouldAnimateIndicator(IndicatorView indicatorView, CharSequence captionDisplayed) {
        TextInputLayout inputLayout = this.inputLayout;
        return (inputLayout.isLaidOut()) && (inputLayout.isEnabled()) &&
                (pendingState != captionState || indicatorView == null || !TextUtils.equals(indicatorView.getText(), captionDisplayed));
    }

    /**
     * Equal states return at once, without calling back into the input layout.
     */
    public final void setIndicatorState(int previousState, int newState, boolean animate) {
        if (previousState == newState) {
            return;
        }
        if (animate) {
            AnimatorSet captionAnimationSet = new AnimatorSet();
            // Stored before it starts so a later call can cancel it.
            captionAnimator = captionAnimationSet;
            ArrayList<Animator> animators = new ArrayList<>();
            // Add animators for appearing helper text if that is in use.
            addAnimators(
                    animators,
                    helperTextEnabled,
                    helperView,
                    2,
                    previousState,
                    newState);
            // Add animators for appearing an error message if that is in use.
            addAnimators(
                    animators,
                    errorEnabled,
                    errorView,
                    1,
                    previousState,
                    newState);
            // Play both animations together.
            AnimatorSetHelper.playAnimators(captionAnimationSet, animators);
            // Unlike the immediate path, this one does not assign captionState; the views for the
            // old and new states go to FadeAnimatorListener with both state values.
            final TextView previousCaption = getIndicatorView(previousState);
            TextView captionToHide =
                    getIndicatorView(newState);
            captionAnimationSet.addListener(
                    new FadeAnimatorListener(
                            this, newState, previousCaption, previousState, captionToHide));
            captionAnimationSet.start();
        } else if (previousState != newState) {
            if (newState != 0) {
                View newCaption = getIndicatorView(newState);
                if (newCaption != null) {
                    newCaption.setVisibility(View.VISIBLE);
                    newCaption.setAlpha(1.0F);
                }
            }

            // The old caption becomes INVISIBLE and so keeps its layout space; an outgoing error
            // also loses its text.
            if (previousState != 0) {
                TextView captionToShow = getIndicatorView(previousState);
                if (captionToShow != null) {
                    captionToShow.setVisibility(View.INVISIBLE);
                    if (previousState == 1) {
                        captionToShow.setText((CharSequence) null);
                    }
                }
            }

            captionState = newState;
        }

        TextInputLayout inputLayout = this.inputLayout;
        // Runs after either path, in this order.
        inputLayout.t();
        inputLayout.w(animate, false);
        inputLayout.z();
    }
}
