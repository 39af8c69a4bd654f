// Stand-in for Google Play services' SettingsClient (fused location needs Play services, which no machine here has).
// Checks the device's location settings with Android's own android.location.LocationManager: the check passes when
// location is on and, for a high-accuracy request, GPS is on.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    /** LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE: the settings are off and no dialog here can turn them on. */
    private static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;
    /** Priority.PRIORITY_HIGH_ACCURACY. */
    private static final int PRIORITY_HIGH_ACCURACY = 100;
    private final LocationManager manager;

    SettingsClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        boolean satisfied = LocationManagerCompat.isLocationEnabled(manager);
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            if (locationRequest.getPriority() == PRIORITY_HIGH_ACCURACY) {
                satisfied &= manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        }
        return satisfied ? Tasks.forResult(new LocationSettingsResponse())
                : Tasks.forException(new ApiException(new Status(SETTINGS_CHANGE_UNAVAILABLE)));
    }
}
