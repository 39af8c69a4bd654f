// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps needs Play services' renderer, which no machine here has).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
