/*
 * Holds two long values, an enabled flag and a payload object as immutable fields. Without an
 * equals or hashCode override, instances compare by identity.
 */
package unnamed;

public final class SessionRecord {
   public final long firstValue;
   public final long secondValue;
   public final boolean enabled;
   public final com.google.android.gms.internal.measurement.z payload;

   public SessionRecord(long firstValue, long secondValue, boolean enabled, com.google.android.gms.internal.measurement.z payload) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.enabled = enabled;
      this.payload = payload;
   }
}
