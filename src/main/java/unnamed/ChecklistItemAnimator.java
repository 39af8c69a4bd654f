/*
 * Replaces the RecyclerView add and remove animations with 100 ms alpha fades and keeps the
 * inherited change animation. A static field records the adapter position of the row last changed
 * or removed. animateChange and animateRemove set it, and onAnimationFinished clears it once the
 * row at that position finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.garmerex.arc.hzd.lib.adapters.ChecklistTaskViewTypes;

public final class ChecklistItemAnimator extends DefaultItemAnimator {

    /**
     * Static, so every instance shares one value; null means no position is recorded.
     */
    public static Integer lastAnimatedPosition;

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, ItemHolderInfo preLayoutInfo, ItemHolderInfo postLayoutInfo) {
        Intrinsics.checkNotNullParameter(preLayoutInfo, "preLayoutInfo");
        Intrinsics.checkNotNullParameter(postLayoutInfo, "postLayoutInfo");
        int viewType = newHolder.getItemViewType();
        ChecklistTaskViewTypes types = ChecklistTaskViewTypes.INFO;
        // Rows of view types 0 and 1 leave the recorded position as it is; every other type
        // overwrites it.
        if (viewType != 1 && viewType != 0) {
            lastAnimatedPosition = newHolder.getAdapterPosition();
        }

        return super.animateChange(oldHolder, newHolder, preLayoutInfo, postLayoutInfo);
    }

    @Override
    public final void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int adapterPosition = viewHolder.getAdapterPosition();
        Integer aPosition = lastAnimatedPosition;
        // Cleared only when the finishing row sits at the recorded position; a finish at any other
        // position keeps it.
        if (aPosition != null && adapterPosition == aPosition.intValue()) {
            lastAnimatedPosition = null;
        }
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            final View view = viewHolder.itemView;
            if (view != null) {
                // Starts transparent so the row is not drawn fully opaque before the first
                // animation frame.
                view.setAlpha(0.0F);
                final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
                objectAnimator.setDuration(100L);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // onAnimationEnd also runs after a cancel, so RecyclerView is told the add
                        // finished in both cases.
                        dispatchAddFinished(viewHolder);
                    }
                });
                objectAnimator.start();
            }
        }
        // The fade is already running, so nothing waits for runPendingAnimations.
        return false;
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        // Recorded before the null checks, so a null holder resets the field to null.
        lastAnimatedPosition = viewHolder != null ? Integer.valueOf(viewHolder.getAdapterPosition()) : null;
        if (viewHolder != null) {
            final View view = viewHolder.itemView;
            if (view != null) {
                final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F});
                objectAnimator.setDuration(100L);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view may be reused, so it is made opaque again.
                        view.setAlpha(1.0F);
                        dispatchRemoveFinished(viewHolder);
                    }
                });
                objectAnimator.start();
            }
        }
        return false;
    }
}
