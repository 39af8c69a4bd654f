/*
 * Immutable value object that groups an Alert with the monitored location it applies to, a title,
 * a live-location flag, an AlertState and AlertOptions. Only alert is required; the other
 * references may be null. equals, hashCode and toString all cover the same six fields, so two
 * models built from equal parts behave as the same key in hashed collections.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;

public final class AlertLocationModel {
   public final Alert alert;
   public final String title;
   public final boolean isLiveLocation;
   public final AlertState event;
   public final MonitoredLocation location;
   public final AlertOptions settings;

   public AlertLocationModel(Alert alert, MonitoredLocation location, String title, boolean isLiveLocation, AlertState event, AlertOptions settings) {
      // A null alert throws here, and hashCode relies on alert being non-null. The five other
      // fields are stored exactly as given, nulls included.
      Intrinsics.checkNotNullParameter(alert, "alert");
      this.alert = alert;
      this.location = location;
      this.title = title;
      this.isLiveLocation = isLiveLocation;
      this.event = event;
      this.settings = settings;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AlertLocationModel)) {
         return false;
      } else {
         AlertLocationModel other = (AlertLocationModel) o;
         if (!Intrinsics.areEqual(this.alert, other.alert)) {
            return false;
         } else if (!Intrinsics.areEqual(this.location, other.location)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
         } else if (this.isLiveLocation != other.isLiveLocation) {
            return false;
         } else if (!Intrinsics.areEqual(this.event, other.event)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.settings, other.settings);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field folds in with a factor of 31. Nullable fields (location, event, settings)
      // contribute 0 when null, matching the null-tolerant comparison in equals.
      int alertHash = this.alert.hashCode() * 31;
      int locationHash = ((this.location == null ? 0 : this.location.hashCode()) + alertHash) * 31;
      // title and isLiveLocation are folded in through FileNameUtils helpers, each given the
      // running hash and the factor 31, between the location and event steps.
      int flagHash = FileNameUtils.hashBoolean(FileNameUtils.hashString(this.title, locationHash, 31), 31, this.isLiveLocation);
      AlertState event = this.event;
      int eventHash = (flagHash + (event == null ? 0 : event.hashCode())) * 31;
      return (this.settings == null ? 0 : this.settings.hashCode()) + eventHash;
   }

   @Override
   public final String toString() {
      // Prints the fields in the order alert, location, title, isLiveLocation, event, settings,
      // which differs from the constructor order; a null field prints as "null".
      StringBuilder builder = new StringBuilder();
      builder.append("AlertLocationModel(alert=");
      builder.append(this.alert);
      builder.append(", location=");
      builder.append(this.location);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", isLiveLocation=");
      builder.append(this.isLiveLocation);
      builder.append(", event=");
      builder.append(this.event);
      builder.append(", settings=");
      builder.append(this.settings);
      builder.append(")");
      return builder.toString();
   }
}
