/*
 * Static factories that build Android property animators for a View, most of them 800 ms long.
 * Every factory returns an animator that has not been started, except playTogether, which groups
 * the given animators into an AnimatorSet, attaches an optional end callback and starts the set.
 * Several slides use the display height or width from the view's resources as the off-screen
 * distance. The direction-based moves choose the X or Y axis from an
 * EnhancedLearningUtils.Direction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/** The enhanced learning animations: fades, slides, turns and playing them together. */
public class ValueAdapter
{

    /**
     * Animates an int from the view's current height to targetHeight over 800 ms at constant
     * speed; each frame is applied by a HeightUpdateListener built with 2 and the view. The start
     * height is read now, so a view that has not been laid out yet starts from 0.
     */
    public static ValueAnimator animateHeight(int targetHeight, View view)
    {
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), targetHeight);
        animator.addUpdateListener(new HeightUpdateListener(2, view));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(800);
        return animator;
    }

    /**
     * Turns the view half a turn clockwise from its current rotation, for example from 30 to 210
     * degrees, over duration ms at constant speed.
     */
    public static ObjectAnimator rotate(View view, long duration)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, new float[]{view.getRotation(), view.getRotation() + 180.0f});
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());

        return animator;
    }

    /**
     * Always starts from alpha 0, whatever the view shows now, and rises to 1 over duration ms;
     * the Intrinsics calls reject a null view.
     */
    public static ObjectAnimator fadeIn(View view, long duration) {
        Intrinsics.checkNotNullParameter(view, "view");
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f).setDuration(duration);
        Intrinsics.checkNotNullExpressionValue(animator, "setDuration(...)");
        return animator;
    }

    /** Fades from the current alpha to alpha over 800 ms. */
    public static ObjectAnimator fadeTo(View view, float alpha) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), alpha).setDuration(800L);
    }

    /** A fade-in that starts after delay ms. */
    public static ObjectAnimator revealDelayed(View view, long delay) {
        ObjectAnimator animator = fadeIn(view, 800L);
        animator.setStartDelay(delay);
        return animator;
    }

    /**
     * Fades from the current alpha rather than from 1, so a view already at 0.5 takes the full 800
     * ms to reach 0.
     */
    public static ObjectAnimator fadeOut(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0.0f).setDuration(800L);
        Intrinsics.checkNotNullExpressionValue(animator, "setDuration(...)");
        return animator;
    }

    /**
     * DOWN_DIRECTION moves along translation Y, and every other direction, UP included, moves
     * along translation X. The positions are offsets from the laid-out place, unlike the absolute
     * target of moveTo.
     */
    public static ObjectAnimator translateAlongDirection(View view, float startPos, float endPos, long duration, EnhancedLearningUtils.Direction direction) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, direction == EnhancedLearningUtils.Direction.DOWN_DIRECTION ? View.TRANSLATION_Y : View.TRANSLATION_X, new float[]{startPos, endPos});
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public static ObjectAnimator moveTo(View view, float target, EnhancedLearningUtils.Direction direction) {
        // Moves the view from where it is to the absolute position target: along Y for UP and
        // DOWN, along X otherwise, over 800 ms at constant speed.
        boolean vertical = direction == EnhancedLearningUtils.Direction.UP_DIRECTION || direction == EnhancedLearningUtils.Direction.DOWN_DIRECTION;
        // Only an end value is given, so the animator reads the current X or Y when it starts, not
        // when it is built.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, vertical ? View.Y : View.X, target);
        animator.setDuration(800L);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * Drops the view by one full display height below its laid-out place; AnticipateInterpolator
     * with tension 1 first pulls it slightly up before it falls.
     */
    public static ObjectAnimator slideOutDown(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0f, (float) view.getContext().getResources().getDisplayMetrics().heightPixels);
        animator.setDuration(800L);
        animator.setInterpolator(new AnticipateInterpolator(1.0f));
        return animator;
    }

    /**
     * Starts one display height below the laid-out place and rises to 0; shootValue is the
     * overshoot tension, so larger values carry the view further past its final place before it
     * settles.
     */
    public static ObjectAnimator slideUpOvershoot(View view, float shootValue) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{(float) view.getContext().getResources().getDisplayMetrics().heightPixels, 0.0f});

        animator.setDuration(800L);
        animator.setInterpolator(new OvershootInterpolator(shootValue));
        return animator;
    }

    public static ObjectAnimator slideInFromLeft(ImageView view) {
        // Starts one display width to the left, as a negative X offset, and settles at 0 with a
        // tension-1 overshoot.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getContext().getResources().getDisplayMetrics().widthPixels * -1.0f, 0.0f);

        animator.setDuration(800L);

        animator.setInterpolator(new OvershootInterpolator(1.0f));

        return animator;
    }

    public static ObjectAnimator slideInFromRight(ImageView view) {
        // Starts at a positive X offset equal to the display height in pixels and settles at 0
        // with a tension-1 overshoot.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, (float) view.getContext().getResources().getDisplayMetrics().heightPixels, 0.0f);

        animator.setDuration(800L);

        animator.setInterpolator(new OvershootInterpolator(1.0f));

        return animator;
    }

    public static ObjectAnimator translateByDirection(View view, float translationValue, EnhancedLearningUtils.Direction direction) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Ordinals 0 and 1 move vertically, 2 and 3 horizontally.
        int ordinal = direction.ordinal();
        Property property;
        if (ordinal == 0 || ordinal == 1) {
            property = View.TRANSLATION_Y;
        } else if (ordinal == 2 || ordinal == 3) {
            property = View.TRANSLATION_X;
        } else {
            // Any ordinal beyond 3 throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        float from;
        float to;
        // Ordinals 0 and 2 move out from the place to -translationValue, while 1 and 3 come back
        // from -translationValue to 0; for example, ordinal 1 with 100 animates translation Y from
        // -100 to 0.
        switch (ordinal) {
            case 0:
            case 2:
                from = 0.0f;
                to = translationValue * -1.0f;
                break;
            case 1:
            case 3:
                from = translationValue * -1.0f;
                to = 0.0f;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, new float[]{from, to});

        animator.setDuration(800L);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public static AnimatorSet playTogether(Animator[] animatorArr) {
        // Mask 6 has bit 4 set, so the set starts with no end callback.
        return playTogether(animatorArr, null, 6);
    }

    public static AnimatorSet playTogether(Animator[] animatorArr, Function0<?> onAnimationEnd) {
        // Mask 2 leaves bit 4 clear, so onAnimationEnd is kept and runs when the set ends.
        return playTogether(animatorArr, onAnimationEnd, 2);
    }

    public static AnimatorSet playTogether(Animator[] animatorArr, Function0<?> onAnimationEnd, int defaultsMask) {
        // Only bit 4 of defaultsMask is read here: when it is set, any passed callback is dropped,
        // so mask 6 drops it and mask 2 keeps it.
        if ((defaultsMask & 4) != 0) {
            onAnimationEnd = null;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(0L);
        animatorSet.playTogether(Arrays.asList(animatorArr));
        // The set is started after the end listener is attached.

        if (onAnimationEnd != null) {
            // The parameter is reassigned above, so the anonymous listener needs this final copy
            // in order to capture it.
            final Function0<?> end = onAnimationEnd;
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.invoke();
                }
            });
        }
        // The returned set is already running.
        animatorSet.start();

        return animatorSet;
    }
}
