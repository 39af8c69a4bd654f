package unnamed;

import android.content.Context;
import android.view.View;

import com.garmerex.arc.hzd.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A weather layer of the tiles server (setting R.string.tiles_base_url) drawn as a tile overlay.
 * Tiles are at {base}{layer}/{zoom}/{x}/{y}.png; a timed layer (radar) also names its frame.
 */
public final class WeatherTileOverlay implements InfoWindowAdapterHolder {
    public final String layer;
    public final boolean timed;

    public WeatherTileOverlay(String layer, boolean timed) {
        this.layer = layer;
        this.timed = timed;
    }

    @Override
    public LatLngBounds applyOverlay(Context context, GoogleMap map) {
        long now = System.currentTimeMillis() / 1000;
        // The frame is the 10-minute boundary before the latest one, which is complete on the
        // server. Example: 1000 s floors to 600, then drops to 0.
        long frame = now - now % 600 - 600;
        String base = context.getString(R.string.tiles_base_url) + layer + "/";
        String query = timed ? "?time=" + frame : "";
        UrlTileProvider provider = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                try {
                    return new URL(base + zoom + "/" + x + "/" + y + ".png" + query);
                } catch (MalformedURLException e) {
                    return null;
                }
            }
        };
        map.addTileOverlay(new TileOverlayOptions().tileProvider(new TileProviderStub(provider)));
        // The overlay covers the whole map, so it gives no bounds.
        return null;
    }

    @Override
    public Object getValue(Marker marker) {
        return null;
    }

    @Override
    public View createView(BaseActivity context, Object item) {
        return null;
    }
}
