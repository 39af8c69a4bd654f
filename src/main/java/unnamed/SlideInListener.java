package unnamed;

import android.animation.Animator;
import android.widget.ImageView;

import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyTwo.FloodFact2Step3Fragment;
import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the flood car page has faded its card for another car: the street and the water,
 * parked above (UP) or left of (LEFT) the page, slide back into place; then the car comes in.
 */
public final class SlideInListener implements Function0<Unit> {
    public final FloodFact2Step3Views binding;
    public final EnhancedLearningUtils.Direction direction;
    public final FloodFact2Step3Fragment fragment;

    public SlideInListener(FloodFact2Step3Views binding, EnhancedLearningUtils.Direction direction, FloodFact2Step3Fragment fragment) {
        this.binding = binding;
        this.direction = direction;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        boolean vertical = direction == EnhancedLearningUtils.Direction.UP_DIRECTION;
        ImageView front = binding.frontImage;
        ImageView back = binding.backImage;
        ImageView car = binding.selectedImage;
        // From where they were parked back to their place: down from above, or right from the left.
        EnhancedLearningUtils.Direction slide = vertical ? EnhancedLearningUtils.Direction.DOWN_DIRECTION : EnhancedLearningUtils.Direction.RIGHT_DIRECTION;
        ValueAdapter.playTogether(new Animator[]{
                ValueAdapter.translateByDirection(back, -(vertical ? back.getTranslationY() : back.getTranslationX()), slide),
                ValueAdapter.translateByDirection(front, -(vertical ? front.getTranslationY() : front.getTranslationX()), slide)
        }, new CarAnimationAction(direction, car, fragment, car.getContext(), fragment.car), 2);
        return Unit.INSTANCE;
    }
}
