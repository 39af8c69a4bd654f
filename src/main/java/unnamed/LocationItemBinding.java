/*
 * View binding for a location list item. bind looks up seven child views of the given root and
 * wraps them with the root, which must be a ConstraintLayout. getRoot returns that root. The view
 * with id recycler_view_alerts is cast to FlexboxLayout and stored as alertsList. If a lookup
 * finds nothing, bind throws a NullPointerException that names the resource id it was searching
 * for.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmerex.arc.hzd.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.divider.MaterialDivider;

public final class LocationItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView chevron;
   public final ImageView locationIcon;
   public final FlexboxLayout alertsList;
   public final LinearLayout servicesContainer;
   public final TextView servicesTitle;
   public final MaterialDivider servicesDivider;
   public final TextView locationName;

   public LocationItemBinding(ConstraintLayout rootView, ImageView chevron, ImageView locationIcon, FlexboxLayout alertsList, LinearLayout servicesContainer, TextView servicesTitle, MaterialDivider servicesDivider, TextView locationName) {
      this.rootView = rootView;
      this.chevron = chevron;
      this.locationIcon = locationIcon;
      this.alertsList = alertsList;
      this.servicesContainer = servicesContainer;
      this.servicesTitle = servicesTitle;
      this.servicesDivider = servicesDivider;
      this.locationName = locationName;
   }

   /**
    * Lookups run in a fixed order, and viewId is updated before each one, so on failure it holds
    * the id of the first missing view. A view of the wrong class causes a ClassCastException, not
    * the message below. The root is cast to ConstraintLayout only after every child has been
    * found.
    */
   public static LocationItemBinding bind(View view) {
      int viewId = R.id.image_chevron;
      ImageView imageChevron = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_chevron, view);
      if (imageChevron != null) {
         viewId = R.id.image_location_icon;
         ImageView imageLocationIcon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_location_icon, view);
         if (imageLocationIcon != null) {
            viewId = R.id.recycler_view_alerts;
            FlexboxLayout recyclerViewAlerts = (FlexboxLayout) ViewFinder.findViewByIdRecursive(R.id.recycler_view_alerts, view);
            if (recyclerViewAlerts != null) {
               viewId = R.id.services_available_container;
               LinearLayout servicesAvailableContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.services_available_container, view);
               if (servicesAvailableContainer != null) {
                  viewId = R.id.services_available_title;
                  TextView servicesAvailableTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.services_available_title, view);
                  if (servicesAvailableTitle != null) {
                     viewId = R.id.services_divider;
                     MaterialDivider servicesDivider = (MaterialDivider) ViewFinder.findViewByIdRecursive(R.id.services_divider, view);
                     if (servicesDivider != null) {
                        viewId = R.id.text_location_name;
                        TextView textLocationName = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_location_name, view);
                        if (textLocationName != null) {
                           return new LocationItemBinding((ConstraintLayout) view, imageChevron, imageLocationIcon, recyclerViewAlerts, servicesAvailableContainer, servicesAvailableTitle, servicesDivider, textLocationName);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. getResourceName gives a "package:type/entry"
      // name. For example, a missing text_location_name ends the message with
      // ":id/text_location_name".
      String missingId = view.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
