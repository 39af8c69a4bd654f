/*
 * Activity that tracks value with Analytics on each resume and on each change made while resumed.
 * The restoring flag is set when the activity is recreated from saved state. It makes the first
 * tracking chance after that do nothing but clear the flag, whether it comes from onResume or
 * setValue. A null value is never tracked on resume.
 */
package unnamed;

import android.os.Bundle;

import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity;

public abstract class ValueWatchingScreen extends InternetAwareBaseActivity {
   public boolean resumed;
   public boolean restoring;
   public String value;

   public ValueWatchingScreen(String value) {
      this.value = value;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Set only when a saved-state Bundle exists, that is, when the activity is being recreated.
      this.restoring = savedInstanceState != null;
   }

   @Override
   public void onResume() {
      super.onResume();
      String current = this.value;
      if (current != null) {
         // The first resume after a restore is skipped and clears the flag, so later resumes track
         // again.
         if (this.restoring) {
            this.restoring = false;
         } else {
            Analytics.track(current);
         }
      }

      this.resumed = true;
   }

   @Override
   public void onPause() {
      super.onPause();
      this.resumed = false;
   }

   /**
    * The value must be non-null, because equals is called on it. Tracking happens only while the
    * screen is resumed, since resumed is reset on pause.
    */
   public final void setValue(String value) {
      boolean unchanged = value.equals(this.value);
      this.value = value;
      // Setting the same value again never tracks, even while resumed.
      if (this.resumed && !unchanged) {
         if (this.restoring) {
            this.restoring = false;
         } else {
            Analytics.track(value);
         }
      }

   }
}
