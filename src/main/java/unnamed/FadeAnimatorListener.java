/*
 * Finishes a caption cross-fade for a text input indicator. At the start, the incoming caption
 * view becomes visible but fully transparent. At the end, the helper records which caption is
 * shown and drops its animator reference. The outgoing view is then hidden, and the incoming view
 * is reset to full opacity with no vertical offset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
   public final TextView captionViewToHide;
   public final int captionToShow;
   public final int captionToHide;
   public final TextView captionViewToShow;
   public final TextInputIndicatorHelper helper;

   /**
    * The arguments come in a different order from the fields: helper, caption to show, view to
    * hide, caption to hide, then view to show.
    */
   public FadeAnimatorListener(TextInputIndicatorHelper helper, int captionToShow, TextView captionViewToHide, int captionToHide, TextView captionViewToShow) {
      this.helper = helper;
      this.captionToShow = captionToShow;
      this.captionViewToHide = captionViewToHide;
      this.captionToHide = captionToHide;
      this.captionViewToShow = captionViewToShow;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      int shown = this.captionToShow;
      TextInputIndicatorHelper helper = this.helper;
      helper.captionDisplayed = shown;
      helper.captionAnimator = null;
      TextView hiddenView = this.captionViewToHide;
      if (hiddenView != null) {
         hiddenView.setVisibility(4);
         // The error text is cleared only when the hidden caption is 1, and only after its view is
         // already invisible.
         if (this.captionToHide == 1) {
            TextView errorView = helper.errorView;
            if (errorView != null) {
               errorView.setText((CharSequence)null);
            }
         }
      }

      TextView shownView = this.captionViewToShow;
      if (shownView != null) {
         shownView.setTranslationY(0.0F);
         shownView.setAlpha(1.0F);
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      TextView shownView = this.captionViewToShow;
      if (shownView != null) {
         shownView.setVisibility(0);
         shownView.setAlpha(0.0F);
      }
   }
}
