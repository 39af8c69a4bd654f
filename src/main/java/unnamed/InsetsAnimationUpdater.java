/*
 * Runs on each animation frame. It stores the frame's fraction in the shared animation params,
 * then builds an interpolated insets snapshot. Insets types outside the animated mask keep their
 * start values, while types inside it move from start toward end by the interpolated progress. A
 * builder chosen by API level starts from the start snapshot, and the result is dispatched as
 * progress to the view with this animation's state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final InsetsAnimationState stateHolder;

    public final InsetsSnapshot startState;

    public final InsetsSnapshot endState;

    /**
     * Bit mask of the inset types being animated; each bit from 1 to 512 is tested.
     */
    public final int types;

    public final View view;

    public InsetsAnimationUpdater(InsetsAnimationState stateHolder, InsetsSnapshot startState, InsetsSnapshot endState, int types, View view) {
        this.stateHolder = stateHolder;
        this.startState = startState;
        this.endState = endState;
        this.types = types;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animFraction = animation.getAnimatedFraction();
        InsetsAnimationState stateGetter = this.stateHolder;
        InsetsAnimationParams insetsAnimationParams = stateGetter.params;
        insetsAnimationParams.setFraction(animFraction);
        InsetsSnapshot startState = this.startState;
        WindowInsetsWrapper baseWindowInsets = startState.insets;
        float progress = insetsAnimationParams.getInterpolatedFraction();
        PathInterpolator interpolator = InsetsAnimationHelper.DEFAULT_INTERPOLATOR;
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsApplier2 builder;
        // The builder class is picked by platform level: 34 and up, 31 and up, 30, or the base
        // builder below 30.
        if (sdkInt >= 34) {
            builder = new InsetsApplierApi34(startState);
        } else if (sdkInt >= 31) {
            builder = new InsetsApplierApi31(startState);
        } else if (sdkInt >= 30) {
            builder = new InsetsApplierApi30(startState);
        } else {
            builder = new InsetsApplier2(startState);
        }
        // Visits the ten single-bit type values 1, 2, 4, and so on up to 512.
        for(int i = 1; i <= 512; i <<= 1) {
            if ((this.types & i) == 0) {
                InsetsRect wm = baseWindowInsets.getInsetsForType(i);
                builder.setInsets(i, wm);
            } else {
                InsetsRect boundsOld = baseWindowInsets.getInsetsForType(i);
                InsetsRect boundsNew = this.endState.insets.getInsetsForType(i);
                // Remaining distance is (old - new) * (1 - progress), rounded by adding 0.5 before
                // truncation. For example, old top 100, new top 0 and progress 0.25 give 75.5,
                // which becomes 75.
                int newLeft = (int)(((float)(boundsOld.left - boundsNew.left) * (1.0F - progress)) + 0.5D);
                int newTop = (int)(((float)(boundsOld.top - boundsNew.top) * (1.0F - progress)) + 0.5D);
                int newRight = (int)(((float)(boundsOld.right - boundsNew.right) * (1.0F - progress)) + 0.5D);
                int newBottom = (int)(((float)(boundsOld.bottom - boundsNew.bottom) * (1.0F - progress)) + 0.5D);
                // The value set is old minus remaining, floored at 0; with the numbers above, 100
                // - 75 = 25.
                int inLeft = Math.max(0, boundsOld.left - newLeft);
                int inTop = Math.max(0, boundsOld.top - newTop);
                int inRight = Math.max(0, boundsOld.right - newRight);
                int inBottom = Math.max(0, boundsOld.bottom - newBottom);
                boolean stable = newLeft == inLeft && newTop == inTop && newRight == inRight && newBottom == inBottom;
                if (!stable) {
                    boundsOld = InsetsRect.of(inLeft, inTop, inRight, inBottom);
                }

                builder.setInsets(i, boundsOld);
            }
        }

        InsetsSnapshot state2 = builder.build();
        // The dispatch list holds only this animation's state.
        List states = Collections.singletonList(stateGetter);
        InsetsAnimationHelper.dispatchOnProgress(this.view, state2, states);
    }
}
