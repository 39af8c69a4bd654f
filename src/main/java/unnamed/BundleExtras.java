/*
 * Typed helpers that read Serializable extras from a Bundle, plus thin wrappers that register a
 * back callback and geocode a place name. Each getter uses the class-checked getSerializable
 * overload, which gives null when the key is missing or holds another type.
 */
package unnamed;

import android.location.Geocoder;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.fragments.ModifyLocationFragment;
import com.garmerex.arc.hzd.fragments.PermissionButtonType;
import com.garmerex.arc.hzd.lib.models.HazardData;
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData;
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel;

import java.io.Serializable;

public abstract class BundleExtras {

    public static Serializable getAlert(Bundle bundle) {
        return bundle.getSerializable("alert", Alert.class);
    }

    /**
     * Reads the same "alert" key as getAlert but with another class, so which of the two returns
     * non-null depends on the type stored there.
     */
    public static Serializable getAlertCardData(Bundle bundle) {
        return bundle.getSerializable("alert", AlertCardViewData.class);
    }

    public static Serializable getLearningHazard(Bundle bundle) {
        return bundle.getSerializable("hazard", EnhancedLearningViewModel.LearningHazard.class);
    }

    /**
     * Uses the same class as getLearningHazard, but under a different key.
     */
    public static Serializable getLearningHazardExtra(Bundle bundle) {
        return bundle.getSerializable("learning_hazard", EnhancedLearningViewModel.LearningHazard.class);
    }

    public static Serializable getMonitoredLocation(Bundle bundle) {
        return bundle.getSerializable("location", MonitoredLocation.class);
    }

    public static Serializable getPermissionButtonType(Bundle bundle) {
        return bundle.getSerializable("buttonType", PermissionButtonType.class);
    }

    public static Serializable getModifyLocationSource(Bundle bundle) {
        return bundle.getSerializable("argumentKeySource", ModifyLocationFragment.Source.class);
    }

    public static Serializable getHazardData(Bundle bundle) {
        return bundle.getSerializable("HAZARD_EXTRA", HazardData.class);
    }

    /**
     * This is a plain cast, so any object that is not an OnBackInvokedCallback throws
     * ClassCastException.
     */
    public static OnBackInvokedCallback toBackCallback(Object function) {
        return (OnBackInvokedCallback) function;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        // Registers with a fixed priority of 1000000; the dispatcher calls higher-priority
        // callbacks before lower ones.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    /**
     * The lookup is asynchronous and asks for at most 3 results, which reach the listener rather
     * than being returned.
     */
    public static void geocodeLocationName(Geocoder geocoder, String locationName, Geocoder.GeocodeListener listener) {
        geocoder.getFromLocationName(locationName, 3, listener);
    }
}
