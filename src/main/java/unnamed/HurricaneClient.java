package unnamed;

import android.content.Context;
import android.view.View;

import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.LngLatAlt;
import com.garmerex.geojson.MultiPolygon;
import com.garmerex.geojson.Point;
import com.garmerex.geojson.Polygon;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * The hurricane tracker overlay. Its storms are loaded from {baseUrl}hurricanes/us when the
 * overlay is shown (MapReadyAction 3, SyncedCache) and drawn on the map: each storm's past track,
 * its forecast track with a marker per forecast point, and its cone.
 */
public final class HurricaneClient implements InfoWindowAdapterHolder {
    public String baseUrl;
    public final OkHttpClient httpClient = new OkHttpClient();
    /** The storms last loaded; drawn again whenever the map is (renderMap clears it first). */
    public List<HurricaneTracker> items;

    /** The markers, lines and cones drawn last, and the map they are on. */
    private final List<Object> drawn = new ArrayList<>();
    private GoogleMap drawnOn;

    /** Draws the storms last loaded, if any, in place of those drawn before on the same map. */
    @Override
    public LatLngBounds applyOverlay(Context context, GoogleMap map) {
        for (Object shape : drawnOn == map ? drawn : List.of()) {
            if (shape instanceof Marker) ((Marker) shape).remove();
            else if (shape instanceof Polyline) ((Polyline) shape).remove();
            else ((com.google.android.gms.maps.model.Polygon) shape).remove();
        }
        drawn.clear();
        drawnOn = map;
        List<HurricaneTracker> trackers = items;
        if (trackers == null) return null;
        int track = context.getColor(com.garmerex.arc.hzd.R.color.hurricane_track);
        int cone = context.getColor(com.garmerex.arc.hzd.R.color.hurricane_cone);
        for (HurricaneTracker tracker : trackers) {
            List<LatLng> past = new ArrayList<>();
            if (tracker.getPast() != null) {
                for (Object point : tracker.getPast()) addPoint(past, ((PastStorm) point).getLocation());
            }
            if (!past.isEmpty()) drawn.add(map.addPolyline(new PolylineOptions().addAll(past).color(track).width(6f)));
            List<LatLng> forecast = new ArrayList<>();
            if (!past.isEmpty()) forecast.add(past.get(past.size() - 1));
            if (tracker.getForecast() != null) {
                for (Object item : tracker.getForecast()) {
                    Forecast point = (Forecast) item;
                    if (!addPoint(forecast, point.getLocation())) continue;
                    Storm storm = point.getStorm();
                    Marker marker = map.addMarker(new MarkerOptions().position(forecast.get(forecast.size() - 1))
                            .title(storm != null ? storm.getName() : null)
                            .snippet(point.getTimestamp()));
                    marker.setTag(point);
                    drawn.add(marker);
                }
            }
            if (forecast.size() > 1) drawn.add(map.addPolyline(new PolylineOptions().addAll(forecast).color(track).width(3f)));
            if (tracker.getCone() != null) {
                for (Object shape : tracker.getCone()) addCone(map, (GeoJsonObject) shape, cone);
            }
        }
        return null;
    }

    private static boolean addPoint(List<LatLng> points, GeoJsonObject location) {
        if (!(location instanceof Point)) return false;
        LngLatAlt c = ((Point) location).getCoordinates();
        points.add(new LatLng(c.getLatitude(), c.getLongitude()));
        return true;
    }

    private void addCone(GoogleMap map, GeoJsonObject shape, int color) {
        List<List<List<LngLatAlt>>> polygons = new ArrayList<>();
        if (shape instanceof Polygon) polygons.add(((Polygon) shape).getCoordinates());
        else if (shape instanceof MultiPolygon) polygons.addAll(((MultiPolygon) shape).getCoordinates());
        for (List<List<LngLatAlt>> rings : polygons) {
            if (rings.isEmpty()) continue;
            PolygonOptions options = new PolygonOptions().fillColor(color).strokeColor(color).strokeWidth(2f);
            for (LngLatAlt c : rings.get(0)) options.add(new LatLng(c.getLatitude(), c.getLongitude()));
            for (int i = 1; i < rings.size(); i++) {
                List<LatLng> hole = new ArrayList<>();
                for (LngLatAlt c : rings.get(i)) hole.add(new LatLng(c.getLatitude(), c.getLongitude()));
                options.addHole(hole);
            }
            drawn.add(map.addPolygon(options));
        }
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
