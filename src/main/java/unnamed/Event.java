package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.widget.CheckBox;

import androidx.core.location.LocationManagerCompat;

import com.garmerex.arc.hzd.activities.ImSafeActivity;

import kotlin.jvm.functions.Function1;

/**
 * The I'm-safe screen's answer to a change of the location providers: with location turned off,
 * "send my location" is unchecked and the saved flag cleared; the callback gets whether location
 * is on.
 */
public final class Event {
    private Event() {
    }

    public static void handle(ImSafeActivity activity, Function1 callback) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager != null && LocationManagerCompat.isLocationEnabled(manager);
        if (!enabled && activity.binding != null && ((CheckBox) activity.binding.includeLocationToggle).isChecked()) {
            ((CheckBox) activity.binding.includeLocationToggle).setChecked(false);
            activity.saveSafeData(false);
        }
        callback.invoke(enabled);
    }
}
