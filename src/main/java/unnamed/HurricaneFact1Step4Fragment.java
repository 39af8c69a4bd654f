/*
 * Shows the fourth step of the first hurricane fact screen. It first checks that the required
 * views exist, then sets the localized title, subtitle and button text. It fades the title,
 * subtitle and button in together and wires the button to a click listener built on a binding of
 * those views. A missing required view ends in a NullPointerException naming that view's resource.
 * Each resume reports a high_winds screen event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garmerex.arc.hzd.R;

public final class HurricaneFact1Step4Fragment extends EnhancedFactHost {
   public HurricaneFact1Step4Fragment() {
      super(R.layout.fragment_hurricane_fact1_step4);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.trackScreenEvent("high_winds");
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Tracks the id reported if a required view is missing
      int missingId = R.id.anim_container;
      // missingId is advanced before each required lookup, so a failed check still holds the id of
      // the view that was not found. For example, a missing subtitle reaches the throw with
      // missingId set to R.id.subtitle.
      if (ViewFinder.findViewByIdRecursive(R.id.anim_container, view) != null) {
         // The background image, text container and guideline are looked up but not required, so a
         // null result here does not stop the setup.
         ImageView backgroundImage = (ImageView)ViewFinder.findViewByIdRecursive(R.id.bg_image, view);
         missingId = R.id.next_button;
         AppCompatButton nextButton = (AppCompatButton)ViewFinder.findViewByIdRecursive(R.id.next_button, view);
         if (nextButton != null) {
            missingId = R.id.subtitle;
            TextView subtitle = (TextView)ViewFinder.findViewByIdRecursive(R.id.subtitle, view);
            if (subtitle != null) {
               ScrollView textContainer = (ScrollView)ViewFinder.findViewByIdRecursive(R.id.text_container, view);
               missingId = R.id.title;
               TextView title = (TextView)ViewFinder.findViewByIdRecursive(R.id.title, view);
               if (title != null) {
                  Guideline topGuideline = (Guideline)ViewFinder.findViewByIdRecursive(R.id.top_guideline, view);
                  AlertRowBinding binding = new AlertRowBinding((ConstraintLayout)view, nextButton, subtitle, title, 2);
                  Strings strings = Strings.INSTANCE;
                  title.setText(Strings.getString("ENHANCED_HURRICANE_1_4_TITLE"));
                  subtitle.setText(Strings.getString("ENHANCED_HURRICANE_1_4_SUBTITLE"));
                  ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(title, 800L), ValueAdapter.fadeIn(subtitle, 800L), ValueAdapter.fadeIn(nextButton, 800L)}, null, 6);
                  nextButton.setOnClickListener(new ViewActionListener(10, binding, this));
                  nextButton.setText(Strings.getString("GENERIC_NEXT_BUTTON"));
                  return;
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
