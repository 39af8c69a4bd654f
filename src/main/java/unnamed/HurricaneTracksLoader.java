package unnamed;

import android.graphics.Color;

import com.garmerex.arc.hzd.fragments.MapFragment;
import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.LngLatAlt;
import com.garmerex.geojson.MultiPolygon;
import com.garmerex.geojson.Point;
import com.garmerex.geojson.Polygon;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Draws the storms of the hurricane tracker: each storm's past track, its forecast track with a
 * marker per forecast point, and its cone. With no storms, or when they can't be loaded, a
 * snackbar says there are none.
 */
public final class HurricaneTracksLoader {
    public final GoogleMap map;
    public final BaseActivity activity;
    public final MapFragment fragment;

    public HurricaneTracksLoader(GoogleMap map, BaseActivity activity, MapFragment fragment) {
        this.map = map;
        this.activity = activity;
        this.fragment = fragment;
    }

    /** The storms last loaded; drawn by the overlay each time the map is drawn again. */
    public List<HurricaneTracker> tracks;

    /** Keeps the storms and draws the map again, which clears it and draws them through the overlay (see draw). */
    public void onTracks(List<HurricaneTracker> trackers) {
        if (trackers == null || trackers.isEmpty()) {
            showNoHurricanes();
            return;
        }
        tracks = trackers;
        MapFragment.renderCurrentPointsOfInterest(fragment, map);
    }

    /** Draws the storms last loaded, if any. */
    public void draw() {
        List<HurricaneTracker> trackers = tracks;
        if (trackers == null) return;
        int track = activity.getColor(com.garmerex.arc.hzd.R.color.hurricane_track);
        int cone = activity.getColor(com.garmerex.arc.hzd.R.color.hurricane_cone);
        for (HurricaneTracker tracker : trackers) {
            List<LatLng> past = new ArrayList<>();
            if (tracker.getPast() != null) {
                for (Object point : tracker.getPast()) addPoint(past, ((PastStorm) point).getLocation());
            }
            if (!past.isEmpty()) map.addPolyline(new PolylineOptions().addAll(past).color(track).width(6f));
            List<LatLng> forecast = new ArrayList<>();
            if (!past.isEmpty()) forecast.add(past.get(past.size() - 1));
            if (tracker.getForecast() != null) {
                for (Object item : tracker.getForecast()) {
                    Forecast point = (Forecast) item;
                    if (!addPoint(forecast, point.getLocation())) continue;
                    Storm storm = point.getStorm();
                    map.addMarker(new MarkerOptions().position(forecast.get(forecast.size() - 1))
                            .title(storm != null ? storm.getName() : null)
                            .snippet(point.getTimestamp()))
                            .setTag(point);
                }
            }
            if (forecast.size() > 1) map.addPolyline(new PolylineOptions().addAll(forecast).color(track).width(3f));
            if (tracker.getCone() != null) {
                for (Object shape : tracker.getCone()) addCone((GeoJsonObject) shape, cone);
            }
        }
    }

    public void onError() {
        CrashReporter.getInstance().log("Hurricane tracks could not be loaded");
        showNoHurricanes();
    }

    private static boolean addPoint(List<LatLng> points, GeoJsonObject location) {
        if (!(location instanceof Point)) return false;
        LngLatAlt c = ((Point) location).getCoordinates();
        points.add(new LatLng(c.getLatitude(), c.getLongitude()));
        return true;
    }

    private void addCone(GeoJsonObject shape, int color) {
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
            map.addPolygon(options);
        }
    }

    private void showNoHurricanes() {
        FragmentMapBinding binding = fragment.getMapBinding();
        if (binding == null) return;
        Snackbar snackbar = Snackbar.make(binding.getContainerSnackbar(), Strings.getString("MAP_TAB_LABEL_NOHURRICANES"), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(Strings.getString("MAP_TAB_BUTTON_NOHURRICANES_DISMISS"), v -> snackbar.dismiss());
        snackbar.show();
    }
}
