package unnamed;

import com.garmerex.arc.hzd.fragments.EocServiceMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Marker taps on the services map (kind 4): the tapped facility is shown in the card and the camera
 * moves to it. The tap is consumed, so no info window opens.
 */
public final class MapLongClickListener implements GoogleMap.OnMarkerClickListener {
    public final EocServiceMapFragment fragment;
    public final GoogleMap map;
    public final LayoutBinding binding;
    public final int kind;

    public MapLongClickListener(EocServiceMapFragment fragment, GoogleMap map, LayoutBinding binding, int kind) {
        this.fragment = fragment;
        this.map = map;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        fragment.moveCameraToFacility(map, marker);
        return true;
    }
}
