package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.garmerex.arc.hzd.lib.adapters.ChecklistTaskViewTypes;

public final class ChecklistItemAnimator extends ItemAnimatorBase {

    /**
     * Static, so it is shared by every instance. It holds the adapter position of the last changed
     * or removed item, or null.
     */
    public static Integer lastAnimatedPosition;

    @Override
    public final boolean animateChange(RecyclerViewHolder oldHolder, RecyclerViewHolder newHolder, ViewOffset preLayoutInfo, ViewOffset postLayoutInfo) {
        CommonUtils.checkNotNullParameter(preLayoutInfo, "preLayoutInfo");
        CommonUtils.checkNotNullParameter(postLayoutInfo, "postLayoutInfo");
        int viewType = newHolder.itemViewType;
        ChecklistTaskViewTypes types = ChecklistTaskViewTypes.INFO;
        // View types 0 and 1 never record their position.
        if (viewType != 1 && viewType != 0) {
            lastAnimatedPosition = newHolder.getAdapterPosition();
        }

        return super.animateChange(oldHolder, newHolder, preLayoutInfo, postLayoutInfo);
    }

    @Override
    public final void clearView(RecyclerViewHolder viewHolder) {
        CommonUtils.checkNotNullParameter(viewHolder, "viewHolder");
        int adapterPosition = viewHolder.getAdapterPosition();
        Integer aPosition = lastAnimatedPosition;
        // Cleared only when the view at the recorded position is cleared.
        if (aPosition != null && adapterPosition == aPosition.intValue()) {
            lastAnimatedPosition = null;
        }
    }

    @Override
    public final void animateAdd(RecyclerViewHolder viewHolder) {
        if (viewHolder != null) {
            final View view = viewHolder.itemView;
            if (view != null) {
                // Alpha is set to 0 before starting, so the view never shows at full opacity
                // first.
                view.setAlpha(0.0F);
                final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
                // Fade-in and fade-out both take 100 ms.
                objectAnimator.setDuration(100L);
                objectAnimator.addListener(new ItemFadeListener(0, this, viewHolder));
                objectAnimator.start();
            }
        }

    }

    @Override
    public final void animateRemove(RecyclerViewHolder viewHolder) {
        // A null holder resets the recorded position to null.
        lastAnimatedPosition = viewHolder != null ? Integer.valueOf(viewHolder.getAdapterPosition()) : null;
        if (viewHolder != null) {
            final View view = viewHolder.itemView;
            if (view != null) {
                final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F});
                objectAnimator.setDuration(100L);
                objectAnimator.addListener(new RemoveFadeListener(this, viewHolder, view));
                objectAnimator.start();
            }
        }

    }
}
