package unnamed;

import com.google.gson.annotations.SerializedName;
import com.garmerex.geojson.GeoJsonObject;

import java.util.List;

import lombok.Generated;

public class HurricaneTracker {
   @SerializedName("past")
   protected List<PastStorm> past;
   @SerializedName("forecast")
   protected List<Forecast> forecast;
   @SerializedName("cone")
   protected List<GeoJsonObject> cone;

   public final List getCone() {
      return this.cone;
   }

   public final List getForecast() {
      return this.forecast;
   }

   public final List getPast() {
      return this.past;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof HurricaneTracker)) {
         return false;
      } else {
         HurricaneTracker that = (HurricaneTracker)other;
         List mine = this.past;
         List theirs = that.past;
         boolean result = true;
         if (mine == null) {
            if (theirs != null) {
               return false;
            }
         } else if (!mine.equals(theirs)) {
            return false;
         }

         mine = this.forecast;
         theirs = that.forecast;
         if (mine == null) {
            if (theirs != null) {
               return false;
            }
         } else if (!mine.equals(theirs)) {
            return false;
         }

         mine = this.cone;
         List otherCone = that.cone;
         if (mine == null) {
            if (otherCone != null) {
               result = false;
            }
         } else {
            result = mine.equals(otherCone);
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      List<PastStorm> past = this.past;
      int result = (past == null ? 43 : past.hashCode()) + 59;
      List<Forecast> forecast = this.forecast;
      result = result * 59 + (forecast == null ? 43 : forecast.hashCode());
      List<GeoJsonObject> cone = this.cone;
      return result * 59 + (cone != null ? cone.hashCode() : 43);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("HurricaneTracker(past=");
      builder.append(this.past).append(", forecast=");
      builder.append(this.forecast).append(", cone=");
      builder.append(this.cone).append(")");
      return builder.toString();
   }

   @Generated
   public HurricaneTracker() {
   }
}
