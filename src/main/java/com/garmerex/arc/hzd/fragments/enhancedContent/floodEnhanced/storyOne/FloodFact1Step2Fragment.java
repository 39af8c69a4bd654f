/*
 * Drives one step of a flood story in which the user picks a water depth and the scene animates
 * rain, rising water, and a car and a figure moving back in. onViewCreated binds the layout into a
 * ViewHolder, sets the texts, fades the controls in, wires the radio group and next button, and
 * then calls resumeFlood. floodState is the shared state: startFlood moves it up one step, where 0
 * to 1 starts the rain and 1 to 2 raises the water to the twelve inch height, and
 * animateWaterLevel moves it down one step with the matching reverse animation. Each step passes
 * its callback on to the animation's end listener.
 */
package com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.AccessibilityDelegate;
import unnamed.EnhancedLearningExtensionsKt;
import unnamed.ClickDispatcher;
import unnamed.EnhancedFactHost;
import unnamed.FloodAnimationEndListener;
import unnamed.FloodStoryCallbackInvoker;
import unnamed.FloodStoryRadioListener;
import unnamed.FloodWaterRiseCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.StoryResetAction;
import unnamed.Strings;
import unnamed.ValueAdapter;
import unnamed.ViewFinder;

public final class FloodFact1Step2Fragment extends EnhancedFactHost {
    /**
     * Set the first time resumeFlood acts and never cleared in this class, so resumeFlood replays
     * state at most once per fragment instance.
     */
    public boolean hasStarted;
    // 0: no flood, 1: rain started, 2: water raised to the twelve inch level
    public int floodState = 0;
    /**
     * Stays 1.0 until onViewCreated reads the system font scale, which picks the label set for the
     * radio buttons.
     */
    public float fontScale = 1.0f;

    /**
     * Enables or disables every direct child of the group, not the group itself; an empty group is
     * left unchanged.
     */
    public static void setChildrenEnabled(RadioGroup radioGroup, boolean z) {
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            radioGroup.getChildAt(i).setEnabled(z);
        }
    }

    /** The views of fragment_flood_fact1_step2; introAnimation (the clouds) may be absent. */
    public static final class ViewHolder {
        public final ConstraintLayout root;
        /**
         * Also may be null, because it comes from the unchecked anim_container lookup;
         * animateWaterLevel checks it before reading its width.
         */
        public final ConstraintLayout container;
        public final ImageView carImage;
        public final TextView cardText;
        public final MaterialCardView cardView;
        public final LottieAnimationView introAnimation;
        public final ImageView greenManImage;
        public final AppCompatButton nextButton;
        public final RadioGroup radioGroup;
        public final LottieAnimationView rainAnime;
        public final RadioButton sixInchButton;
        public final RadioButton twelveInchButton;
        public final View waterDepth;
        public final LottieAnimationView waterSurfaceAnime;
        public final RadioButton zeroInchButton;

        public ViewHolder(ConstraintLayout root, ConstraintLayout container, ImageView carImage, TextView cardText, MaterialCardView cardView, LottieAnimationView introAnimation, ImageView greenManImage, AppCompatButton nextButton, RadioGroup radioGroup, LottieAnimationView rainAnime, RadioButton sixInchButton, RadioButton twelveInchButton, View waterDepth, LottieAnimationView waterSurfaceAnime, RadioButton zeroInchButton) {
            this.root = root;
            this.container = container;
            this.carImage = carImage;
            this.cardText = cardText;
            this.cardView = cardView;
            this.introAnimation = introAnimation;
            this.greenManImage = greenManImage;
            this.nextButton = nextButton;
            this.radioGroup = radioGroup;
            this.rainAnime = rainAnime;
            this.sixInchButton = sixInchButton;
            this.twelveInchButton = twelveInchButton;
            this.waterDepth = waterDepth;
            this.waterSurfaceAnime = waterSurfaceAnime;
            this.zeroInchButton = zeroInchButton;
        }
    }

    public FloodFact1Step2Fragment() {
        super(R.layout.fragment_flood_fact1_step2);
    }

    /**
     * Runs on every resume, so coming back to this screen records the screen event again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        trackScreenEvent("rain_water_rise");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.fontScale = getResources().getConfiguration().fontScale;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findViewByIdRecursive(R.id.anim_container, view);
        int i = R.id.car_image;
        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(R.id.car_image, view);
        if (imageView != null) {
            i = R.id.card_text;
            TextView textView = (TextView) ViewFinder.findViewByIdRecursive(R.id.card_text, view);
            if (textView != null) {
                i = R.id.card_view;
                MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findViewByIdRecursive(R.id.card_view, view);
                if (materialCardView != null) {
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findViewByIdRecursive(R.id.cloud_anime, view);
                    ImageView imageView2 = (ImageView) ViewFinder.findViewByIdRecursive(R.id.foreground_image, view);
                    i = R.id.green_man_image;
                    ImageView imageView3 = (ImageView) ViewFinder.findViewByIdRecursive(R.id.green_man_image, view);
                    if (imageView3 != null) {
                        i = R.id.next_button;
                        AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findViewByIdRecursive(R.id.next_button, view);
                        if (appCompatButton != null) {
                            i = R.id.radio_group;
                            RadioGroup radioGroup = (RadioGroup) ViewFinder.findViewByIdRecursive(R.id.radio_group, view);
                            if (radioGroup != null) {
                                i = R.id.rain_anime;
                                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewFinder.findViewByIdRecursive(R.id.rain_anime, view);
                                if (lottieAnimationView2 != null) {
                                    i = R.id.six_inch_label;
                                    RadioButton radioButton = (RadioButton) ViewFinder.findViewByIdRecursive(R.id.six_inch_label, view);
                                    if (radioButton != null) {
                                        ScrollView scrollView = (ScrollView) ViewFinder.findViewByIdRecursive(R.id.text_container, view);
                                        Guideline guideline = (Guideline) ViewFinder.findViewByIdRecursive(R.id.top_guideline, view);
                                        i = R.id.twelve_inch_label;
                                        RadioButton radioButton2 = (RadioButton) ViewFinder.findViewByIdRecursive(R.id.twelve_inch_label, view);
                                        if (radioButton2 != null) {
                                            i = R.id.water_depth;
                                            View view2 = ViewFinder.findViewByIdRecursive(R.id.water_depth, view);
                                            if (view2 != null) {
                                                i = R.id.water_surface_anime;
                                                LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ViewFinder.findViewByIdRecursive(R.id.water_surface_anime, view);
                                                if (lottieAnimationView3 != null) {
                                                    i = R.id.zero_inch_label;
                                                    RadioButton radioButton3 = (RadioButton) ViewFinder.findViewByIdRecursive(R.id.zero_inch_label, view);
                                                    if (radioButton3 != null) {
                                                        // The root view is cast to ConstraintLayout, so a
                                                        // layout with a different root type throws
                                                        // ClassCastException here.
                                                        ViewHolder valueHolder = new ViewHolder((ConstraintLayout) view, constraintLayout, imageView, textView, materialCardView, lottieAnimationView, imageView3, appCompatButton, radioGroup, lottieAnimationView2, radioButton, radioButton2, view2, lottieAnimationView3, radioButton3);
                                                        Strings strings = Strings.INSTANCE;
                                                        textView.setText(Strings.getString("ENHANCED_FLOOD_1_2_ZERO_INCHES_INFO"));
                                                        // Above normal text size the shorter label keys are
                                                        // used, so 1.3 picks ENHANCED_FLOOD_1_2_ZERO_IN
                                                        // while exactly 1.0 picks
                                                        // ENHANCED_FLOOD_1_2_ZERO_INCHES.
                                                        if (this.fontScale > 1.0f) {
                                                            radioButton3.setText(Strings.getString("ENHANCED_FLOOD_1_2_ZERO_IN"));
                                                            radioButton.setText(Strings.getString("ENHANCED_FLOOD_1_2_SIX_IN"));
                                                            radioButton2.setText(Strings.getString("ENHANCED_FLOOD_1_2_TWELVE_IN"));
                                                        } else {
                                                            radioButton3.setText(Strings.getString("ENHANCED_FLOOD_1_2_ZERO_INCHES"));
                                                            radioButton.setText(Strings.getString("ENHANCED_FLOOD_1_2_SIX_INCHES"));
                                                            radioButton2.setText(Strings.getString("ENHANCED_FLOOD_1_2_TWELVE_INCHES"));
                                                        }
                                                        // The delayed Lottie start runs in the fragment's
                                                        // lifecycle scope, so it is cancelled when that
                                                        // lifecycle is destroyed.
                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PlayLottieAfterDelayKt.playLottieAfterDelay(valueHolder, continuation));
                                                        // The card and the three depth buttons fade in
                                                        // together, each over 800 ms.
                                                        Animator[] animatorArr = new Animator[4];
                                                        animatorArr[0] = ValueAdapter.fadeIn(materialCardView, 800L);
                                                        animatorArr[1] = ValueAdapter.fadeIn(radioButton3, 800L);
                                                        animatorArr[2] = ValueAdapter.fadeIn(radioButton, 800L);
                                                        animatorArr[3] = ValueAdapter.fadeIn(radioButton2, 800L);
                                                        ValueAdapter.playTogether(animatorArr, null, 6);
                                                        appCompatButton.setText(Strings.getString("GENERIC_NEXT_BUTTON"));
                                                        appCompatButton.setOnClickListener(new ClickDispatcher(9, this));
                                                        // The content descriptions always use the long
                                                        // labels, so screen readers hear the full text even
                                                        // when the short labels are shown.
                                                        radioButton3.setContentDescription(Strings.getString("ENHANCED_FLOOD_1_2_ZERO_INCHES"));
                                                        radioButton.setContentDescription(Strings.getString("ENHANCED_FLOOD_1_2_SIX_INCHES"));
                                                        radioButton2.setContentDescription(Strings.getString("ENHANCED_FLOOD_1_2_TWELVE_INCHES"));
                                                        // The group gets one accessibility delegate and each
                                                        // of its children gets another.
                                                        ViewCompat.setAccessibilityDelegate(radioGroup, new AccessibilityDelegate(5));
                                                        int childCount = radioGroup.getChildCount();
                                                        for (int i4 = 0; i4 < childCount; i4++) {
                                                            ViewCompat.setAccessibilityDelegate(radioGroup.getChildAt(i4), new AccessibilityDelegate(1));
                                                        }
                                                        radioGroup.setOnCheckedChangeListener(new FloodStoryRadioListener(this, valueHolder));
                                                        // Called last, after every view has its text and
                                                        // listener, so that a state replay acts on a fully
                                                        // set-up screen.
                                                        resumeFlood(valueHolder);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name in package:type/entry form, which names the
        // missing view in the exception.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing for a fresh fragment, whose floodState is 0. Otherwise it disables the depth
     * buttons, restores the zero-inch card text, and steps the water down one level through
     * animateWaterLevel. State 1 ends with a StoryResetAction and state 2 with a
     * FloodStoryCallbackInvoker.
     */
    public final void resumeFlood(ViewHolder valueHolder) {
        if (this.floodState != 0 && !this.hasStarted) {
            this.hasStarted = true;
            setChildrenEnabled(valueHolder.radioGroup, false);
            TextView textView = valueHolder.cardText;
            Strings strings = Strings.INSTANCE;
            textView.setText(Strings.getString("ENHANCED_FLOOD_1_2_ZERO_INCHES_INFO"));
            int i = this.floodState;
            if (i == 1) {
                animateWaterLevel(valueHolder, new StoryResetAction(this, valueHolder, 4));
            } else if (i == 2) {
                animateWaterLevel(valueHolder, new FloodStoryCallbackInvoker(this, valueHolder, valueHolder, 1));
            }
        }
    }

    /**
     * Moves the story up one step per call, and a call in state 2 changes nothing. Going from 0 to
     * 1 shows and plays the rain and then starts the delayed flood in the lifecycle scope. Going
     * from 1 to 2 grows the water view to the twelve inch dimension. action is handed to whichever
     * continuation runs.
     */
    public final void startFlood(ViewHolder valueHolder, Function0<?> action) {
        LottieAnimationView rainAnimeView = valueHolder.rainAnime;
        if (this.floodState == 0) {
            this.floodState = 1;
            rainAnimeView.setVisibility(View.VISIBLE);
            rainAnimeView.playAnimation();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StartFloodAfterDelayKt.startFloodAfterDelay(valueHolder, this, action, continuation));
        } else if (this.floodState == 1) {
            this.floodState = 2;
            // Fragment.getResources throws when the fragment has no context, so the rise is
            // skipped while detached, though floodState has already become 2.
            if (getContext() != null) {
                int targetHeight = getResources().getDimensionPixelSize(R.dimen.enhanced_floods_flood_water_12in_height);
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.animateHeight(targetHeight, valueHolder.waterDepth)}, new FloodWaterRiseCallback(this, valueHolder, action, 0), 2);
            }
        }
    }

    /**
     * Reverses startFlood by one step, and a call in state 0 changes nothing. floodState is
     * changed before the context check, so while detached the state still steps down but no
     * animation runs and action is not handed on.
     */
    public final void animateWaterLevel(ViewHolder binding, Function0<?> action) {
        View container = binding.container;
        ImageView carImageView = binding.carImage;
        // Stays 1.0 only in landscape without an anim_container, where the figure then starts just
        // one pixel to the left.
        float containerWidth = 1.0f;
        if (this.floodState == 1) {
            this.floodState = 0;
            View rainAnimeView = binding.rainAnime;
            ImageView greenManImageView = binding.greenManImage;
            rainAnimeView.setVisibility(View.GONE);
            greenManImageView.setVisibility(View.INVISIBLE);
            if (getContext() != null) {
                Resources resources = getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // In landscape the width comes from the animation container; in portrait it comes
                // from the full display width.
                if (EnhancedLearningExtensionsKt.isLandscape(resources)) {
                    if (container != null) {
                        containerWidth = container.getWidth();
                    }
                } else {
                    containerWidth = getResources().getDisplayMetrics().widthPixels;
                }
                AnimatorSet greenManAnimation = new AnimatorSet();
                // The figure enters from one container width to the left, 80 px lower and turned
                // 90 degrees, and ends upright at its layout position. On a 1080 px wide portrait
                // display it moves from -1080 to 0.
                greenManAnimation.playTogether(ObjectAnimator.ofFloat(greenManImageView, View.TRANSLATION_Y, 80.0f, 0.0f),
                        ObjectAnimator.ofFloat(greenManImageView, View.TRANSLATION_X, containerWidth * -1.0f, 0.0f),
                        ObjectAnimator.ofFloat(greenManImageView, View.ROTATION, 90.0f, 0.0f));
                greenManAnimation.setDuration(800L);
                greenManAnimation.setInterpolator(new LinearInterpolator());
                // The figure's entry and the downward slide of the water surface and depth play as
                // one set, and the end listener receives action.
                ValueAdapter.playTogether(new Animator[]{greenManAnimation, ValueAdapter.slideOutDown(binding.waterSurfaceAnime), ValueAdapter.slideOutDown(binding.waterDepth)}, new FloodAnimationEndListener(binding, action, 2), 2);
            }
        } else if (this.floodState == 2) {
            this.floodState = 1;
            // Hidden before the slide-in, with its visibility left to the end listener.
            carImageView.setVisibility(View.INVISIBLE);
            if (getContext() != null) {
                Resources resources = getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                if (EnhancedLearningExtensionsKt.isLandscape(resources)) {
                    if (container != null) {
                        containerWidth = container.getWidth();
                    }
                } else {
                    containerWidth = getResources().getDisplayMetrics().widthPixels;
                }
                // The car starts off screen by the container width plus twice its own width. With
                // a 1080 px width and a 200 px car it slides from -1480 to 0.
                ObjectAnimator carImageAnimation = ObjectAnimator.ofFloat(carImageView, View.TRANSLATION_X, (containerWidth + carImageView.getWidth() * 2) * -1.0f, 0.0f);
                // The car's slide lasts only 100 ms, against 800 ms for the figure's entry.
                carImageAnimation.setDuration(100L);
                carImageAnimation.setInterpolator(new LinearInterpolator());
                ValueAdapter.playTogether(new Animator[]{carImageAnimation}, new FloodAnimationEndListener(binding, action, 0), 2);
            }
        }
    }
}
