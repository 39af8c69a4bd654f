package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyTwo.FloodFact2Step3Fragment;
import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One step of a car's animation on the flood car page, once the car has come in: while the car has
 * steps left the water lifts it 12 dp and the next step follows; after its last step the car's fact
 * and the next button come in. The fragment's currentStep is the step playing, so an action left
 * over from an earlier car (the page sets it back to 0 for a new car) stops.
 */
public final class CarStepAction implements Function0<Unit> {
    public final FloodFact2Step3Fragment fragment;
    public final Context context;
    public final FloodFact2Step3Fragment.Car car;
    /** The side the car came in from; the water lifts it the same way whichever it is. */
    public final EnhancedLearningUtils.Direction direction;
    public final int step;

    public CarStepAction(FloodFact2Step3Fragment fragment, Context context, FloodFact2Step3Fragment.Car car, EnhancedLearningUtils.Direction direction, int step) {
        this.fragment = fragment;
        this.context = context;
        this.car = car;
        this.direction = direction;
        this.step = step;
    }

    @Override
    public Unit invoke() {
        FloodFact2Step3Views binding = fragment.binding;
        if (binding == null || fragment.car != car || fragment.currentStep != step) {
            return Unit.INSTANCE;
        }
        ImageView carView = binding.selectedImage;
        if (step < car.liftSteps) {
            fragment.currentStep = step + 1;
            float lifted = carView.getY() - AlertUiUtilsKt.dpToPx(context, 12);
            ValueAdapter.playTogether(new Animator[]{ValueAdapter.moveTo(carView, lifted, EnhancedLearningUtils.Direction.UP_DIRECTION)}, new CarStepAction(fragment, context, car, direction, step + 1), 2);
        } else {
            binding.cardText.setText(Strings.get(car.factKey));
            // A screen reader reaches the car again now that it stands still.
            carView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(binding.cardView, 800L), ValueAdapter.fadeIn(binding.nextButton, 800L)}, null, 6);
        }
        return Unit.INSTANCE;
    }
}
