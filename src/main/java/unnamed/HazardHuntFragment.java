/*
 * Sets up a hazard-hunt screen on a house picture. It looks up the required views, shows the first
 * house from HouseHazards, routes point taps to a callback dispatcher, and fills the title and
 * body from localized strings. The title shows how many hazards were found out of a fixed total of
 * 12, both as text and as an accessibility description, and it takes focus with an accessibility
 * announcement. A screen event is tracked each time the fragment starts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyTwo.TouchablePictureView;

import kotlin.Pair;

public final class HazardHuntFragment extends EnhancedFactHost {
  public HazardHuntFragment() {
    // The layout passed to the base class is inflated as this fragment's view.
    super(R.layout.fragment_earthquake_fact2_step3);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // This runs on every start, so coming back to the screen logs the event again.
    trackScreenEvent("hazard_hunt_house");
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    int id = R.id.bg;
    // Required views are checked in turn, and id always holds the one being checked so the error
    // names the first one that is missing.
    if ((ImageView) ViewFinder.findViewByIdRecursive(R.id.bg, view) != null) {
      id = R.id.bg_image;
      if ((ImageView) ViewFinder.findViewByIdRecursive(R.id.bg_image, view) != null) {
        id = R.id.grass;
        if (ViewFinder.findViewByIdRecursive(R.id.grass, view) != null) {
          Guideline guide = (Guideline) ViewFinder.findViewByIdRecursive(R.id.guide, view);
          Guideline halfGuideline = (Guideline) ViewFinder.findViewByIdRecursive(R.id.half_guideline, view);
          id = R.id.hazard_count_body;
          TextView hzdCountBody = (TextView) ViewFinder.findViewByIdRecursive(R.id.hazard_count_body, view);
          if (hzdCountBody != null) {
            id = R.id.hazard_count_title;
            TextView hzdCountTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.hazard_count_title, view);
            if (hzdCountTitle != null) {
              id = R.id.house;
              TouchablePictureView housePicture = (TouchablePictureView) ViewFinder.findViewByIdRecursive(R.id.house, view);
              if (housePicture != null) {
                Guideline masterGuide = (Guideline) ViewFinder.findViewByIdRecursive(R.id.master_guideline, view);
                // The cast throws a ClassCastException if the root view is not a ConstraintLayout.
                ConstraintLayout mainConstraint = (ConstraintLayout) view;

                hzdCountTitle.requestFocus();
                // Event type 8 is TYPE_VIEW_FOCUSED, so accessibility services announce the title
                // when the screen opens.
                hzdCountTitle.sendAccessibilityEvent(8);
                housePicture.setHousePicture((HousePicture) HouseHazards.houses.get(0));
                housePicture.setOnPointClicked(new CallbackDispatcher2(10, this));
                Strings instance = Strings.INSTANCE;
                // NUMBER and TOTAL fill placeholders in the string. For example, with 3 hazards
                // found they become "3" and "12".
                hzdCountTitle.setText((CharSequence) Strings.getFormattedString("ENHANCED_EARTHQUAKE_HOUSEHOLD_FOUND_HAZARDS", new Pair[]{new Pair("NUMBER", String.valueOf(HouseHazards.foundCount())), new Pair("TOTAL", "12")}));
                // The same count is given under a progress key as the content description, so
                // screen readers hear different wording from the visible text.
                hzdCountTitle.setContentDescription((CharSequence) Strings.getFormattedString("ENHANCED_EARTHQUAKE_HOUSEHOLD_PROGRESS", new Pair[]{new Pair("NUMBER", String.valueOf(HouseHazards.foundCount())), new Pair("TOTAL", "12")}));
                hzdCountBody.setText((CharSequence) Strings.getString("ENHANCED_EARTHQUAKE_HOUSEHOLD_INSTRUCTION"));
                // getDrawable may return null, so alpha is set only when the icon loads; a null
                // icon just leaves the end slot empty.
                Drawable icTouchPoint = this.requireContext().getDrawable(R.drawable.ic_enhanced_touch_point);
                if (icTouchPoint != null) {
                  icTouchPoint.setAlpha(255);
                }

                // The icon goes at the end of the body text, which is on the right in
                // left-to-right layouts.
                hzdCountBody.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, icTouchPoint, (Drawable) null);
                return;
              }
            }
          }
        }
      }
    }

    // Reached only when a required view is missing, and the exception names its resource.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
