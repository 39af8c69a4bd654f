package unnamed;

import com.garmerex.arc.hzd.fragments.MapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Map-ready callbacks of the map tab. Kind 0 redraws the points of interest (after the
 * monitored-locations toggle); kind 1 is the first setup: the camera shows the contiguous US box,
 * then the points of interest are drawn.
 */
public final class MapSetupCallback implements OnMapReadyCallback {
    public final MapFragment fragment;
    public final int kind;

    public MapSetupCallback(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        if (kind == 1) {
            LatLngBounds.Builder box = new LatLngBounds.Builder();
            box.include(new LatLng(49.0d, -134.0d));
            box.include(new LatLng(21.0d, -69.0d));
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(box.build(), 0));
        }
        MapFragment.renderCurrentPointsOfInterest(fragment, map);
    }
}
