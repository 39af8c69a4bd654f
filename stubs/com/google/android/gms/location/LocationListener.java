// Stand-in for Google Play services' fused-location LocationListener (fused location needs Play services).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
