/*
 * Serves as a one-argument callback for the alert details screen, with the type field choosing
 * what the argument is and what happens to it. For a nonzero type the argument is an Alert: the
 * code looks up its event, that event's category and the monitored locations that match the alert.
 * It then hands all of them to a runnable posted to the activity's UI thread. For type 0 the
 * argument is an alert/location pair, and it opens a settings dialog for that location. Both paths
 * return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;

import java.util.Iterator;
import java.util.List;

public final class AlertDetailsCallback implements Function1 {
   public final int type;
   public final AlertDetailsActivity activity;

   public AlertDetailsCallback(AlertDetailsActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      AlertDetailsActivity activity = this.activity;
      if (type != 0) {
         int defaultFlag = AlertDetailsActivity.DEFAULT_FLAG;
         Alert alert = (Alert)value;
         Intrinsics.checkNotNullParameter(alert, "alert");
         // Events come from the activity's stored alert events. The first one whose id equals the
         // alert's event wins, and matchingEvent stays null if none does.
         Iterator events = BundleType.ALERT_EVENTS.readAlertEvents(activity).getData().iterator();

         // First event whose id matches the alert's event
         AlertState matchingEvent = null;
         while(events.hasNext()) {
            AlertState event = (AlertState)events.next();
            if (alert.getEvent() == event.getId()) {
               matchingEvent = event;
               break;
            }
         }

         Iterator categories = BundleType.ALERT_CATEGORIES.readAlertCategories(activity).getData().iterator();

         // First category belonging to that event
         AlertItems matchingCategory = null;
         while(categories.hasNext()) {
            AlertItems category = (AlertItems)categories.next();
            // When no event matched, each category id is compared with null, so only a category
            // whose own id is null could match.
            if (Intrinsics.areEqual(category.getId(), matchingEvent != null ? Integer.valueOf(matchingEvent.getCategory()) : null)) {
               matchingCategory = category;
               break;
            }
         }

         List locations = AlertLocationMatcher.getMatchingLocations(alert);
         // All lookups run on the calling thread; only the screen update is posted to the UI
         // thread.
         activity.runOnUiThread(new AlertDetailsRunnable(activity, alert, matchingEvent, locations, matchingCategory));
         return unit;
      } else {
         int defaultFlag = AlertDetailsActivity.DEFAULT_FLAG;
         AlertLocationModel model = (AlertLocationModel)value;
         Intrinsics.checkNotNullParameter(model, "it");
         Alert alert = model.alert;
         MonitoredLocation location = model.location;
         // Only the alert is checked here; the location goes into the arguments as it is,
         // including null.
         Intrinsics.checkNotNullParameter(alert, "alert");
         AlertLocationSettingsFragment fragment = new AlertLocationSettingsFragment();
         Bundle arguments = new Bundle();
         arguments.putSerializable("alert", alert);
         arguments.putSerializable("location", location);
         fragment.setArguments(arguments);
         // The dialog is shown under this string tag, so the fragment manager can find it again by
         // that tag.
         fragment.show(activity.getSupportFragmentManager(), "AlertLocationSettingsFragment");
      }

      return unit;
   }
}
