/*
 * Draws an alert and its monitored locations on a Google map once the map is ready, using the
 * alert, location list and zone inputs held from the constructor. onMapReady clears the map and
 * paints the alert region in faded grey. It adds an icon marker and a red circle for each
 * location, and collects every drawn geometry so the camera can be fitted around them. When the
 * alert has no region but lists affected zones, drawing goes on in a coroutine on the activity's
 * lifecycle scope; otherwise a runnable is posted to the UI thread. Two static helpers turn
 * GeoJSON polygons into map options and widen camera bounds.
 */
package com.garmerex.arc.hzd.activities;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import androidx.lifecycle.LifecycleOwnerKt;
import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.geojson.Circle;
import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.LngLatAlt;
import com.garmerex.geojson.MultiPolygon;
import com.garmerex.geojson.Point;
import com.garmerex.geojson.Polygon;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.AlertDetailsHolder;
import unnamed.AlertItems;
import unnamed.AlertState;
import unnamed.MapCallbackStub;
import unnamed.MapCameraUtils;
import unnamed.MultiTaskRunnable;

public final class AlertMapRenderer implements OnMapReadyCallback {
    public final AlertDetailsActivity activity;
    public final Alert alert;
    /**
     * Raw list whose elements are read as MonitoredLocation; onMapReady iterates it and copies it
     * for the zone coroutine.
     */
    public final List monitoredLocation;
    /**
     * This flag, dataSource and zoneLayer are only passed through to populateMapAlertZones.
     */
    public final boolean liveEnabled;
    public final AlertState dataSource;
    public final AlertItems zoneLayer;

    public AlertMapRenderer(AlertItems zoneLayer, AlertState dataSource, Alert alert, AlertDetailsActivity activity, List monitoredLocation,
            boolean liveEnabled) {
        this.activity = activity;
        this.alert = alert;
        this.monitoredLocation = monitoredLocation;
        this.liveEnabled = liveEnabled;
        this.dataSource = dataSource;
        this.zoneLayer = zoneLayer;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        AlertDetailsActivity activity = this.activity;
        AlertDetailsHolder markerClickHandler = new AlertDetailsHolder(0, activity);
        // Moving the camera stops the scrolling parent from taking the touches.
        map.setOnCameraMoveStartedListener(new MapCallbackStub(markerClickHandler));
        Alert alert = this.alert;
        List monitoredLocations = this.monitoredLocation;
        // The marker geometry falls back to the region when the alert has no marker of its own.
        GeoJsonObject marker = alert.getMarker();
        if (marker == null) {
            marker = alert.getRegion();
        }
        GeoJsonObject region = alert.getRegion();
        // Removes every overlay from earlier draws so repeated callbacks do not stack shapes.
        map.clear();
        int arcRed = activity.getColor(R.color.arcRed);
        int arcGrey = activity.getColor(R.color.arcGrey);
        if (region != null) {
            // Region fill is the grey colour at 35% of its alpha
            int alpha = Color.alpha(arcGrey);
            // For an opaque grey, alpha 255 gives round(89.25) = 89; the clamp below keeps the
            // result between 0 and the original alpha.
            int scaledAlpha = (int) Math.round(0.35 * alpha);
            if (scaledAlpha <= alpha) {
                if (scaledAlpha < 0) {
                    alpha = 0;
                } else {
                    alpha = scaledAlpha;
                }
            }
            int fillColor = Color.argb(alpha, Color.red(arcGrey), Color.green(arcGrey), Color.blue(arcGrey));
            if (region instanceof MultiPolygon) {
                MultiPolygon multiPolygon = (MultiPolygon) region;
                ArrayList addedPolygons = new ArrayList<>();
                for (Polygon polygon : multiPolygon.getPolygons()) {
                    // Same value as fillColor: its alpha rebuilt with the grey's RGB.
                    int polygonFill = Color.argb(Color.alpha(fillColor), Color.red(arcGrey), Color.green(arcGrey), Color.blue(arcGrey));
                    PolygonOptions options = toPolygonOptions(polygon);
                    options.fillColor(polygonFill);
                    options.strokeColor(arcGrey);
                    // Zero stroke width leaves the region drawn as fill only.
                    options.strokeWidth(0);
                    addedPolygons.add(map.addPolygon(options));
                }
            } else if (region instanceof Polygon) {
                PolygonOptions options = toPolygonOptions((Polygon) region);
                options.fillColor(fillColor);
                options.strokeColor(arcGrey);
                options.strokeWidth(0);
                map.addPolygon(options);
            } else if (region instanceof Circle) {
                Circle circleRegion = (Circle) region;
                CircleOptions options = new CircleOptions().center(new LatLng(circleRegion.getCoordinates().getLatitude(),
                        circleRegion.getCoordinates().getLongitude())).radius(circleRegion.getRadius());
                options.fillColor(fillColor);
                options.strokeColor(arcGrey);
                options.strokeWidth(0);
                map.addCircle(options);
            } else if (region instanceof Point) {
                Point point = (Point) region;
                float[] hsv = new float[3];
                // A point region is shown as a default pin tinted with the hue of the grey fill;
                // the marker API takes only a hue, so the reduced alpha does not reach the pin.
                Color.colorToHSV(fillColor, hsv);
                float hue = hsv[0];
                MarkerOptions markerSpec = new MarkerOptions();
                double latitude = point.getCoordinates().getLatitude();
                double longitude = point.getCoordinates().getLongitude();
                markerSpec.position(new LatLng(latitude, longitude));
                markerSpec.icon(BitmapDescriptorFactory.defaultMarker(hue));
                map.addMarker(markerSpec);
            }
        }
        // Seeds the bounds list with the marker and the region; either may be null, which the
        // bounds loop skips, and both are the same object when the marker fell back to the region.
        ArrayList geometries = CollectionsKt.arrayListOf(new GeoJsonObject[]{marker, region});
        for (MonitoredLocation location : (List<MonitoredLocation>) monitoredLocations) {
            GeoJsonObject locationRegion = location.getRegion();
            // Centre of the location's region as given by LocationManager; the marker, the circle
            // and the bounds entry all use it.
            LngLatAlt center = LocationManager.getCoordinates(locationRegion);
            GeoJsonObject regionShape = location.getRegion();
            double radius;
            if (regionShape instanceof Circle) {
                radius = ((Circle) regionShape).getRadius();
            } else {
                // Non-circle regions get a fixed radius of 0.5, used both for the drawn circle and
                // for the bounds box.
                radius = 0.5;
            }
            MarkerOptions locationMarker = new MarkerOptions();
            // Live locations get a distinct icon.
            int iconRes = LocationManager.isLiveLocation(location) ? R.drawable.ic_live_location : R.drawable.ic_location;
            Drawable[] layers = new Drawable[1];
            Resources resources = activity.getResources();
            Resources.Theme theme = activity.getTheme();
            layers[0] = resources.getDrawable(iconRes, theme);
            LayerDrawable drawable = new LayerDrawable(layers);
            int markerSize = activity.getResources().getDimensionPixelSize(R.dimen.alert_marker_size);
            // Sizing the only layer makes the LayerDrawable report markerSize as its intrinsic
            // width and height, so the bitmap below is markerSize square whatever the icon's own
            // size.
            drawable.setLayerSize(0, markerSize, markerSize);
            Canvas canvas = new Canvas();
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            // The icon is drawn into this bitmap because the marker takes a BitmapDescriptor, not
            // a Drawable.
            canvas.setBitmap(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // Turns the rendered bitmap into the marker icon.
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            locationMarker.icon(icon);
            double markerLatitude = center.getLatitude();
            double markerLongitude = center.getLongitude();
            locationMarker.position(new LatLng(markerLatitude, markerLongitude));
            locationMarker.title(LocationManager.getLocationName(activity, location));
            map.addMarker(locationMarker);
            CircleOptions circle = new CircleOptions();
            // Outline-only circle in the red colour; no fill is set.
            circle.strokeWidth(activity.getResources().getDimension(R.dimen.alert_circle_stroke_width));
            circle.strokeColor(arcRed);
            double circleLatitude = center.getLatitude();
            double circleLongitude = center.getLongitude();
            circle.center(new LatLng(circleLatitude, circleLongitude));
            circle.radius(radius);
            map.addCircle(circle);
            double boundsLongitude = center.getLongitude();
            double boundsLatitude = center.getLatitude();
            // Records the location's area for camera fitting, in the longitude-then-latitude order
            // the Circle constructor takes.
            geometries.add(new Circle(boundsLongitude, boundsLatitude, radius));
        }
        // The camera moves only when the alert has a region; with no region the view stays where
        // it is.
        if (region != null) {
            if (!(region instanceof Point)) {
                // When a separate marker exists it replaces the region for picking the extra
                // centre point below.
                if (marker != null) {
                    region = marker;
                }
                LngLatAlt center;
                if (region instanceof Circle) {
                    center = ((Circle) region).getCoordinates();
                } else if (region instanceof Point) {
                    center = ((Point) region).getCoordinates();
                } else {
                    // Polygons give no extra centre; their points already enter the bounds through
                    // the geometries list.
                    center = null;
                }
                LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                int size = geometries.size();
                int index = 0;
                // Walks the list that also holds every monitored-location circle, so the camera
                // frame covers the alert and all locations.
                while (index < size) {
                    Object item = geometries.get(index);
                    index++;
                    GeoJsonObject geometry = (GeoJsonObject) item;
                    if (geometry != null) {
                        includeAllPoints(bounds, geometry);
                    }
                }
                if (center != null) {
                    double latitude = center.getLatitude();
                    double longitude = center.getLongitude();
                    bounds.include(new LatLng(latitude, longitude));
                }
                // The completion callback does nothing.
                MapCameraUtils.moveCameraToBounds(activity, map, bounds.build(), 0, false, () -> Unit.INSTANCE);
            } else {
                // A point region frames only a small box around the marker and leaves the
                // monitored locations out.
                if (marker != null) {
                    region = marker;
                }
                LngLatAlt center;
                if (region instanceof Circle) {
                    center = ((Circle) region).getCoordinates();
                } else if (region instanceof Point) {
                    center = ((Point) region).getCoordinates();
                } else {
                    // A polygon marker paired with a point region has no usable centre, so the box
                    // is built around coordinates (0, 0).
                    center = new LngLatAlt(0.0, 0.0);
                }
                double longitude = center.getLongitude();
                double latitude = center.getLatitude();
                // The box spreads 0.5 either side of the centre through includeAllPoints.
                Circle circle = new Circle(longitude, latitude, 0.5);
                LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                includeAllPoints(bounds, circle);
                MapCameraUtils.moveCameraToBounds(activity, map, bounds.build(), 0, false, () -> Unit.INSTANCE);
            }
        }
        // Zones are drawn only for alerts without a region; an empty zone collection falls through
        // to the runnable.
        if (alert.getRegion() == null) {
            Collection affectedZones = alert.getAffectedZones();
            if (!affectedZones.isEmpty()) {
                boolean liveEnabled = this.liveEnabled;
                AlertState dataSource = this.dataSource;
                AlertItems zoneLayer = this.zoneLayer;
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed; it gets a fresh copy of the location list.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> AlertDetailsActivityPopulateMapKt.populateMapAlertZones(activity, alert, map,
                                new ArrayList<>(monitoredLocations), liveEnabled, dataSource, zoneLayer, continuation));
                // Returning here skips the runnable posted below.
                return;
            }
        }
        // Posted for every alert that did not launch the zone coroutine.
        activity.runOnUiThread(new MultiTaskRunnable(0, activity));
    }

    // A polygon's outline and holes as map options.
    static PolygonOptions toPolygonOptions(Polygon polygon) {
        PolygonOptions options = new PolygonOptions();
        // GeoJSON positions hold longitude first while LatLng takes latitude first, so each point
        // is swapped.
        for (LngLatAlt point : polygon.getExteriorRing()) {
            options.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        for (List<LngLatAlt> hole : polygon.getHoles()) {
            ArrayList<LatLng> holePoints = new ArrayList<>();
            for (LngLatAlt point : hole) {
                holePoints.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            // Each hole ring becomes its own list of points cut out of the fill.
            options.addHole(holePoints);
        }
        return options;
    }

    // Adds every point of a geometry to the bounds; a circle adds the corners of the box reaching
    // its radius either side of its centre.
    private static void includeAllPoints(LatLngBounds.Builder bounds, GeoJsonObject geometry) {
        if (geometry instanceof Circle) {
            LngLatAlt center = ((Circle) geometry).getCoordinates();
            double degrees = ((Circle) geometry).getRadius();
            // Example: centre longitude 10, latitude 20, radius 0.5 adds LatLng(19.5, 9.5) and
            // LatLng(20.5, 10.5).
            bounds.include(new LatLng(center.getLatitude() - degrees, center.getLongitude() - degrees));
            bounds.include(new LatLng(center.getLatitude() + degrees, center.getLongitude() + degrees));
        } else if (geometry instanceof Point) {
            LngLatAlt point = ((Point) geometry).getCoordinates();
            bounds.include(new LatLng(point.getLatitude(), point.getLongitude()));
        } else if (geometry instanceof Polygon) {
            // Only the exterior ring is needed; holes lie inside it.
            for (LngLatAlt point : ((Polygon) geometry).getExteriorRing()) {
                bounds.include(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        } else if (geometry instanceof MultiPolygon) {
            for (Polygon polygon : ((MultiPolygon) geometry).getPolygons()) {
                // Each member polygon goes through the Polygon case; other geometry types add
                // nothing.
                includeAllPoints(bounds, polygon);
            }
        }
    }
}
