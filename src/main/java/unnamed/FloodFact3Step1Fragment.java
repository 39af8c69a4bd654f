/*
 * Shows the opening screen of a flood story step. onResume reports the "hazard_hunt" screen, and
 * onViewCreated checks the views, fills in localized title, subtitle and button texts, fades the
 * three in and connects the button. The next button, subtitle and title are required: if any is
 * missing, the exception names it. The cloud and street backgrounds are passed on even when
 * absent.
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

import com.garmerex.arc.hzd.R;

public final class FloodFact3Step1Fragment extends EnhancedFactHost {
   public FloodFact3Step1Fragment() {
      super(R.layout.fragment_flood_fact3_step1);
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.trackScreenEvent("hazard_hunt");
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      ImageView cloudBackground = (ImageView)ViewFinder.findViewByIdRecursive(R.id.cloud_background, view);
      // missingId always holds the ID of the next required lookup, so the throw below names the
      // view that was not found.
      int missingId = R.id.next_button;
      AppCompatButton nextButton = (AppCompatButton)ViewFinder.findViewByIdRecursive(R.id.next_button, view);
      if (nextButton != null) {
         ImageView streetBackground = (ImageView)ViewFinder.findViewByIdRecursive(R.id.street_background, view);
         missingId = R.id.subtitle;
         TextView subtitle = (TextView)ViewFinder.findViewByIdRecursive(R.id.subtitle, view);
         if (subtitle != null) {
            ScrollView textContainer = (ScrollView)ViewFinder.findViewByIdRecursive(R.id.text_container, view);
            missingId = R.id.title;
            TextView title = (TextView)ViewFinder.findViewByIdRecursive(R.id.title, view);
            if (title != null) {
               // The binding is built only after the three required views are found and is given
               // to the button's click listener.
               BindingHolder binding = new BindingHolder((ConstraintLayout)view, cloudBackground, nextButton, streetBackground, subtitle, title, 5);
               Strings strings = Strings.INSTANCE;
               title.setText(Strings.getString("ENHANCED_FLOOD_3_1_TITLE"));
               subtitle.setText(Strings.getString("ENHANCED_FLOOD_3_1_SUBTITLE"));
               // Title, subtitle and button fade in together over 800 ms each.
               ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeIn(title, 800L), ValueAdapter.fadeIn(subtitle, 800L), ValueAdapter.fadeIn(nextButton, 800L)}, null, 6);
               nextButton.setText(Strings.getString("ENHANCED_START_STORY_BUTTON"));
               // The click handler receives both the binding and this fragment.
               nextButton.setOnClickListener(new ViewActionListener(6, binding, this));
               return;
            }
         }
      }

      // Reached only on a failed required lookup; the fragment cannot work without these views.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
