package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

/** What a map overlay adds to the map, and the info windows of the markers it adds. */
public interface InfoWindowAdapterHolder {
    /** Adds the overlay's content to the map; the bounds it covers, or null. */
    LatLngBounds applyOverlay(Context context, GoogleMap map);

    /** The overlay's item behind the marker, or null when the marker is not the overlay's. */
    Object getValue(Marker marker);

    /** The info window for an item of this overlay, or null for the default window. */
    View createView(BaseActivity context, Object item);
}
