// Stand-in for Google Play services' LocationSettingsResponse (fused location needs Play services): the answer to a
// settings check that passed.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
