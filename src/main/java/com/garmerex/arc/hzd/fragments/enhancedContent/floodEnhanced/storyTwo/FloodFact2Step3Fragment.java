package com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyTwo;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils;

import kotlin.Pair;
import unnamed.CarAnimationAction;
import unnamed.ClickActionListener;
import unnamed.EnhancedFactHost;
import unnamed.FloodFact2Step3Views;
import unnamed.Strings;
import unnamed.ViewActionListener;

/**
 * Story page "flood_2_3", the last of the flood story's second lesson: what floodwater does to a
 * car. The car drives in and the water lifts it, then its fact and the next button come in. The
 * direction buttons move between the cars; the street slides in again for each. Next fades the
 * cards and the story moves on; the lesson is complete once the page shows.
 */
public final class FloodFact2Step3Fragment extends EnhancedFactHost {
    /** The cars the page shows, in page order; liftSteps is how far the water lifts each. */
    public enum Car {
        CAR(R.drawable.ic_enhanced_car, "ENHANCED_FLOOD_2_3_CAR_1", "ENHANCED_FLOOD_2_3_CAR_1_FACT", 1),
        PICKUP(R.drawable.ic_enhanced_pickup, "ENHANCED_FLOOD_2_3_CAR_2", "ENHANCED_FLOOD_2_3_CAR_2_FACT", 2);

        public final int imageRes;
        public final String nameKey;
        public final String factKey;
        public final int liftSteps;

        Car(int imageRes, String nameKey, String factKey, int liftSteps) {
            this.imageRes = imageRes;
            this.nameKey = nameKey;
            this.factKey = factKey;
            this.liftSteps = liftSteps;
        }
    }

    public FloodFact2Step3Views binding;
    /** The step of the car's animation that plays (see CarStepAction). */
    public int currentStep;
    public Car car = Car.CAR;

    public FloodFact2Step3Fragment() {
        super(R.layout.fragment_flood_fact2_step3);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenEvent("flood_2_3");
        completeGame("flood");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FloodFact2Step3Views views = new FloodFact2Step3Views(view);
        binding = views;
        views.title.setText(Strings.get("ENHANCED_FLOOD_2_3_TITLE"));
        views.subtitle.setText(Strings.get("ENHANCED_FLOOD_2_3_SUBTITLE"));
        views.previousCar.setText(Strings.get("ENHANCED_FLOOD_2_3_PREVIOUS_CAR"));
        views.previousCar.setOnClickListener(new ClickActionListener(views, this, EnhancedLearningUtils.Direction.LEFT_DIRECTION, 4));
        views.nextCar.setText(Strings.get("ENHANCED_FLOOD_2_3_NEXT_CAR"));
        views.nextCar.setOnClickListener(new ClickActionListener(views, this, EnhancedLearningUtils.Direction.RIGHT_DIRECTION, 4));
        views.nextButton.setText(Strings.get("GENERIC_NEXT_BUTTON"));
        views.nextButton.setOnClickListener(new ViewActionListener(4, views, this));
        // The car's fact and the next button come in once the car has played.
        views.cardView.setAlpha(0f);
        views.nextButton.setAlpha(0f);
        showCar(views);
        // The car (the last one shown, when the page comes back) plays from its first step once the
        // page is laid out, so that its size is known.
        currentStep = 0;
        OneShotPreDrawListener.add(view, () -> new CarAnimationAction(EnhancedLearningUtils.Direction.RIGHT_DIRECTION, views.selectedImage, this, view.getContext(), car).invoke());
    }

    /**
     * Shows the car before (LEFT, UP) or after (RIGHT, DOWN) the one shown, when there is one, and
     * plays it in from that side; announce also tells a screen reader which car it is.
     */
    public final void navigate(EnhancedLearningUtils.Direction direction, boolean announce) {
        boolean back = direction == EnhancedLearningUtils.Direction.LEFT_DIRECTION || direction == EnhancedLearningUtils.Direction.UP_DIRECTION;
        int index = car.ordinal() + (back ? -1 : 1);
        FloodFact2Step3Views views = binding;
        if (views == null || index < 0 || index >= Car.values().length) {
            return;
        }
        car = Car.values()[index];
        // The water lifted the last car; the new one starts on the road.
        views.selectedImage.setTranslationY(0f);
        showCar(views);
        if (announce) {
            views.pageNumber.announceForAccessibility(Strings.get(car.nameKey));
        }
        new ViewActionListener(5, this, direction).onClick(views.selectedImage);
    }

    private void showCar(FloodFact2Step3Views views) {
        views.selectedImage.setImageResource(car.imageRes);
        views.selectedImage.setContentDescription(Strings.get(car.nameKey));
        views.pageNumber.setText(Strings.get("ENHANCED_FLOOD_2_3_PAGE_NUMBER", new Pair<>("NUMBER", car.ordinal() + 1), new Pair<>("COUNT", Car.values().length)));
        views.previousCar.setEnabled(car.ordinal() > 0);
        views.nextCar.setEnabled(car.ordinal() < Car.values().length - 1);
    }
}
