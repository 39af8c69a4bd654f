/*
 * Completes a show animation for a checklist item. When the animator ends, the item animator is
 * told that this holder's animation finished, and the view is left fully opaque.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowAnimatorEndListener extends AnimatorListenerAdapter {
   public final ChecklistItemAnimator animator;
   public final RecyclerView.ViewHolder holder;
   public final View view;

   public ShowAnimatorEndListener(ChecklistItemAnimator animator, RecyclerView.ViewHolder holder, View view) {
      this.animator = animator;
      this.holder = holder;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      this.animator.dispatchAnimationFinished(this.holder);
      // Animator.cancel also calls onAnimationEnd, so a cancelled animation still leaves the view
      // at full opacity.
      this.view.setAlpha(1.0F);
   }
}
