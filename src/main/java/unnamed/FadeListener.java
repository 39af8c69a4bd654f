/*
 * Sets view visibility around a fade. When entering, the start shows from and hides to at zero
 * alpha. When leaving, the end hides from and shows to at full alpha.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeListener extends AnimatorListenerAdapter {
  public final boolean isEntering;
  public final View from;
  public final View to;

  public FadeListener(boolean isEntering, View from, View to) {
    this.isEntering = isEntering;
    this.from = from;
    this.to = to;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    if (!this.isEntering) {
      // Visibility 4 is INVISIBLE, so the view still takes layout space, while 0 is VISIBLE.
      this.from.setVisibility(4);
      this.to.setAlpha(1.0F);
      this.to.setVisibility(0);
    }

  }

  @Override
  public final void onAnimationStart(Animator animation) {
    if (this.isEntering) {
      this.from.setVisibility(0);
      this.to.setAlpha(0.0F);
      this.to.setVisibility(4);
    }

  }
}
