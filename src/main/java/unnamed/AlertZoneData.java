/*
 * Holds an alert zone's id, a cache expiry time and an optional GeoJSON region as an immutable
 * value. Equality, hashing and the text form all compare or print the fields one by one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.garmerex.geojson.GeoJsonObject;

public final class AlertZoneData {
   public final String id;
   public final long cacheExpiryTime;
   public final GeoJsonObject geoRegion;

   public AlertZoneData(String id, long cacheExpiryTime, GeoJsonObject geoRegion) {
      // The id is required, but the region may be null.
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
      this.cacheExpiryTime = cacheExpiryTime;
      this.geoRegion = geoRegion;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AlertZoneData)) {
         return false;
      } else {
         AlertZoneData data = (AlertZoneData)other;
         if (!Intrinsics.areEqual(this.id, data.id)) {
            return false;
         } else if (this.cacheExpiryTime != data.cacheExpiryTime) {
            return false;
         } else if (!Intrinsics.areEqual(this.geoRegion, data.geoRegion)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // The three hashes combine as (idHash * 31 + expiryHash) * 31 + regionHash, with a null
      // region counting as 0. For example, idHash 1, expiryHash 2 and no region give (31 + 2) * 31
      // = 1023.
      int idHash = this.id.hashCode();
      // Long.hashCode xors the upper and lower 32 bits together, so the upper half of the expiry
      // time still affects the hash.
      int expiryHash = Long.hashCode(this.cacheExpiryTime);
      GeoJsonObject geoRegion = this.geoRegion;
      int regionHash;
      if (geoRegion == null) {
         regionHash = 0;
      } else {
         regionHash = geoRegion.hashCode();
      }

      return (idHash * 31 + expiryHash) * 31 + regionHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("AlertZoneData(id=");
      builder.append(this.id);
      builder.append(", cacheExpiryTime=");
      builder.append(this.cacheExpiryTime);
      builder.append(", geoRegion=");
      builder.append(this.geoRegion);
      builder.append(')');
      return builder.toString();
   }
}
