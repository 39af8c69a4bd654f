package unnamed;

import com.google.gson.annotations.SerializedName;
import com.garmerex.geojson.GeoJsonObject;

import lombok.Generated;

public class PastStorm {
   @SerializedName("location")
   protected GeoJsonObject location;
   @SerializedName("storm")
   protected Storm storm;
   @SerializedName("basin")
   protected String basin;
   @SerializedName("intensity")
   protected Intensity intensity;
   @SerializedName("timestamp")
   protected String timestamp;

   public final int getCategory() {
      return ActivityHelper.categoryForSpeed(this.intensity.getSpeedMph());
   }

   public final Intensity getIntensity() {
      return this.intensity;
   }

   public final GeoJsonObject getLocation() {
      return this.location;
   }

   public final Storm getStorm() {
      return this.storm;
   }

   public final String getTimestamp() {
      return this.timestamp;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      }
      if(!(other instanceof PastStorm)) {
         return false;
      }
      PastStorm that = (PastStorm)other;
      if(this.location == null ? that.location != null : !this.location.equals(that.location)) {
         return false;
      }
      if(this.storm == null ? that.storm != null : !this.storm.equals(that.storm)) {
         return false;
      }
      if(this.basin == null ? that.basin != null : !this.basin.equals(that.basin)) {
         return false;
      }
      if(this.intensity == null ? that.intensity != null : !this.intensity.equals(that.intensity)) {
         return false;
      }
      if(this.timestamp == null ? that.timestamp != null : !this.timestamp.equals(that.timestamp)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int result = (this.location == null ? 43 : this.location.hashCode()) + 59;
      result = result * 59 + (this.storm == null ? 43 : this.storm.hashCode());
      result = result * 59 + (this.basin == null ? 43 : this.basin.hashCode());
      result = result * 59 + (this.intensity == null ? 43 : this.intensity.hashCode());
      return result * 59 + (this.timestamp != null ? this.timestamp.hashCode() : 43);
   }

   @Override
   public final String toString() {
      return FileNameUtils.appendTail(new StringBuilder("Past(location=").append(this.location).append(", storm=").append(this.storm).append(", basin=").append(this.basin).append(", intensity=").append(this.intensity).append(", timestamp="), this.timestamp, ")");
   }

   @Generated
   public PastStorm() {}

   public static class Intensity {
      @SerializedName("value")
      protected double value;
      @SerializedName("speed")
      protected double speed;
      @SerializedName("speedMph")
      protected Double speedMph;

      public final double getSpeed() {
         return this.speed;
      }

      public final double getSpeedMph() {
         Double speedMph = this.speedMph;
         if(speedMph != null) {
            return speedMph;
         }
         // fall back to converting the speed (m/s) to miles per hour
         return this.speed * 2.23694D;
      }

      @Override
      public final boolean equals(Object other) {
         if(other == this) {
            return true;
         }
         if(!(other instanceof Intensity)) {
            return false;
         }
         Intensity that = (Intensity)other;
         if(Double.compare(this.value, that.value) != 0) {
            return false;
         }
         if(Double.compare(this.speed, that.speed) != 0) {
            return false;
         }
         return Double.compare(this.getSpeedMph(), that.getSpeedMph()) == 0;
      }

      @Override
      public final int hashCode() {
         long valueBits = Double.doubleToLongBits(this.value);
         long speedBits = Double.doubleToLongBits(this.speed);
         long speedMphBits = Double.doubleToLongBits(this.getSpeedMph());
         return (((int)(valueBits ^ valueBits >>> 32) + 59) * 59 + (int)(speedBits ^ speedBits >>> 32)) * 59 + (int)(speedMphBits >>> 32 ^ speedMphBits);
      }

      @Override
      public final String toString() {
         return "Past.Intensity(value=" + this.value + ", speed=" + this.speed + ", speedMph=" + this.getSpeedMph() + ")";
      }

      @Generated
      public Intensity() {}
   }
}
