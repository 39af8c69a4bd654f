/*
 * Runs a car image through a two-stage animation as a no-argument callback, with the stage chosen
 * by mode. Mode 1 translates the car along the given direction and passes a new mode 0 action to
 * ValueAdapter.playTogether as the follow-up. Mode 0 fades the car in over 100 ms and passes a
 * CarStepAction built from the same fragment, context, car and direction. Each stage is a single
 * animator, and the next stage's action is handed over together with it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.animation.Animator;
import android.content.Context;
import android.widget.ImageView;

import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyTwo.FloodFact2Step3Fragment;
import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils;

public final class CarAnimationAction implements Function0 {
  // 0 runs the short animation and hands over to the next step, 1 slides the car in first
  public final int mode;
  public final EnhancedLearningUtils.Direction direction;
  public final ImageView carView;
  public final FloodFact2Step3Fragment fragment;
  public final Context context;
  public final FloodFact2Step3Fragment.Car car;

  /**
   * Builds the mode 1 action. Its argument order differs from the mode 0 constructor, and that
   * order is what tells the two overloads apart.
   */
  public CarAnimationAction(EnhancedLearningUtils.Direction direction, ImageView carView, FloodFact2Step3Fragment fragment, Context context, FloodFact2Step3Fragment.Car finalCar) {
    this.mode = 1;
    this.direction = direction;
    this.carView = carView;
    this.fragment = fragment;
    this.context = context;
    this.car = finalCar;
  }

  /**
   * Builds the mode 0 action. Mode 1 creates one of these from its own fields, so both stages
   * share the same views and car.
   */
  public CarAnimationAction(ImageView carView, FloodFact2Step3Fragment fragment, Context context, FloodFact2Step3Fragment.Car finalCar, EnhancedLearningUtils.Direction direction) {
    this.mode = 0;
    this.carView = carView;
    this.fragment = fragment;
    this.context = context;
    this.car = finalCar;
    this.direction = direction;
  }

  @Override
  public final Object invoke() {
    int mode = this.mode;
    Unit unit = Unit.INSTANCE;
    switch (mode) {
      case 0: {
        // The follow-up CarStepAction starts at step 0.
        ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(this.carView, 100L)}, new CarStepAction(this.fragment, this.context, this.car, this.direction, 0), 2);
        return unit;
      }
      default: {
        EnhancedLearningUtils.Direction down = EnhancedLearningUtils.Direction.DOWN_DIRECTION;
        EnhancedLearningUtils.Direction direction = this.direction;
        ImageView carView = this.carView;
        float start;
        int size;
        // A downward direction measures along the vertical axis using top position and height, and
        // any other direction uses left position and width.
        if (direction == down) {
          start = carView.getY();
          size = carView.getHeight();
        } else {
          start = carView.getX();
          size = carView.getWidth();
        }

        // The translation runs from start + size to 0 over 1000 ms. For example, a car at x 200
        // with width 80 starts the move at 280.
        ValueAdapter.playTogether(new Animator[]{ValueAdapter.translateAlongDirection(carView, start + size, 0.0F, 1000L, direction)}, new CarAnimationAction(carView, this.fragment, this.context, this.car, direction), 2);
        return unit;
      }
    }
  }
}
