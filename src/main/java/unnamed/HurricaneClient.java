package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import okhttp3.OkHttpClient;

/**
 * The hurricane tracker overlay. Its content is loaded from {baseUrl}hurricanes/us when the
 * overlay is shown (see MapReadyAction) and drawn by HurricaneTracksLoader.
 */
public final class HurricaneClient implements InfoWindowAdapterHolder {
    public String baseUrl;
    public final OkHttpClient httpClient = new OkHttpClient();
    /** The loader of the last request; its storms are drawn again whenever the map is (renderMap clears it first). */
    public HurricaneTracksLoader loader;

    @Override
    public LatLngBounds applyOverlay(Context context, GoogleMap map) {
        if (loader != null) loader.draw();
        return null;
    }

    /** The storm point behind a forecast marker. */
    @Override
    public Object getValue(Marker marker) {
        Object tag = marker.getTag();
        return tag instanceof Forecast ? tag : null;
    }

    /** Forecast markers use the default window with their title and snippet. */
    @Override
    public View createView(BaseActivity context, Object item) {
        return null;
    }
}
