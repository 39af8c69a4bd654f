/*
 * Runs one of six map setups once a GoogleMap is ready, chosen by kind, with arg1 and arg2 cast to
 * the types that kind expects. Kind 0 centres on an alert's area, and kind 1 centres a service map
 * on the view model's location and wires its click listeners. Kind 2 moves to a device location,
 * and kind 3 draws points of interest and, for a HurricaneClient adapter, requests track data.
 * Kind 4 renders loaded facilities, and any other kind shows a single marker with only zoom
 * gestures. Several kinds fall back to the same fixed bounding box when no centre is available.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.location.Location;

import androidx.core.content.ContextCompat;
import android.os.Handler;
import android.os.Looper;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.fragments.EocServiceMapFragment;
import com.garmerex.arc.hzd.fragments.MapFragment;
import com.garmerex.geojson.Circle;
import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.LngLatAlt;
import com.garmerex.geojson.Point;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.net.URL;

import okhttp3.Request;
import com.garmerex.arc.hzd.R;
import java.util.List;

public final class MapReadyAction implements OnMapReadyCallback {
    /**
     * The meaning depends on kind; a value of the wrong type fails with ClassCastException at its
     * cast in onMapReady.
     */
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public MapReadyAction(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        switch (kind) {
            case 0 -> {
                List list = (List) arg1;
                Alert alertDetails = (Alert) arg2;
                LngLatAlt center;
                GeoJsonObject region;
                MonitoredLocation monitoredLocation = (MonitoredLocation) kotlin.collections.CollectionsKt.firstOrNull(list);
                // An empty list, or a first location with no region, falls back to the alert's
                // marker geometry.
                if (monitoredLocation == null || (region = monitoredLocation.getRegion()) == null) {
                    region = alertDetails.getMarker();
                    if (region == null) {
                        center = null;
                    } else if (region instanceof Circle) {
                        center = ((Circle) region).getCoordinates();
                        Intrinsics.checkNotNull(center, "getCoordinates(...)");
                    } else if (region instanceof Point) {
                        center = ((Point) region).getCoordinates();
                        Intrinsics.checkNotNull(center, "getCoordinates(...)");
                    } else {
                        // A geometry that is neither Circle nor Point still yields a centre, at
                        // 0,0, so the camera moves there rather than to the fixed box.
                        center = new LngLatAlt(0.0d, 0.0d);
                    }
                } else if (region instanceof Circle) {
                    center = ((Circle) region).getCoordinates();
                    Intrinsics.checkNotNull(center, "getCoordinates(...)");
                } else if (region instanceof Point) {
                    center = ((Point) region).getCoordinates();
                    Intrinsics.checkNotNull(center, "getCoordinates(...)");
                } else {
                    center = new LngLatAlt(0.0d, 0.0d);
                }
                // center stays null only when both the location region and the alert marker are
                // missing; for example, an empty list and a null marker lead to the bounds box
                // below.
                if (center != null) {
                    // LngLatAlt is read through named getters, so latitude and longitude reach
                    // LatLng in its own order; zoom 3 shows a wide area.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(center.getLatitude(), center.getLongitude()), 3.0f));
                    return;
                }
                LatLngBounds.Builder includeAll = new LatLngBounds.Builder();

                includeAll.include(new LatLng(49.0d, -134.0d));

                includeAll.include(new LatLng(21.0d, -69.0d));
                // Padding 0, and the camera animates to the box.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(includeAll.build(), 0));
            }
            case 1 -> {
                EocServiceMapFragment fragment = (EocServiceMapFragment) arg1;
                LayoutBinding binding = (LayoutBinding) arg2;
                MonitoredLocation monitoredLocation2 = fragment.getViewModel().location;
                // With no location in the view model nothing happens: the camera stays put and no
                // listeners are set.
                if (monitoredLocation2 != null) {
                    GeoJsonObject region2 = monitoredLocation2.getRegion();
                    // A location without a region throws NullPointerException here through the
                    // Kotlin null check.
                    Intrinsics.checkNotNull(region2, "getRegion(...)");
                    LngLatAlt center2 = region2 instanceof Circle ? ((Circle) region2).getCoordinates() : region2 instanceof Point ? ((Point) region2).getCoordinates() : new LngLatAlt(0.0d, 0.0d);
                    Intrinsics.checkNotNull(center2, "getCoordinates(...)");
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(center2.getLatitude(), center2.getLongitude()), 12.0f));

                    // Kind 4 of MapLongClickListener serves as the marker click handler.
                    MapLongClickListener mapLongClickListener = new MapLongClickListener(fragment, map, binding, 4);

                    map.setOnMarkerClickListener(mapLongClickListener);
                    // A tap on the map itself clears the selection.
                    map.setOnMapClickListener(new MapCallbackStub(new OmniTask(6, fragment, binding)));
                }
            }
            case 2 -> {
                MapFragment fragment = (MapFragment) arg1;
                Location location = (Location) arg2;
                // A result of 0 means the permission is granted. The my-location layer is turned
                // on only in that case, but the camera moves to the location at zoom 15 either way.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    map.setMyLocationEnabled(true);
                }
                // location is dereferenced directly, so it must not be null.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.0f));
            }
            case 3 -> {
                MapFragment fragment = (MapFragment) arg1;
                BaseActivity activity = (BaseActivity) arg2;
                // State is rendered first. Camera handling then depends on the adapter: none gets
                // the fixed box, a HurricaneClient loads track data, and any other adapter gets
                // the fixed box (renderMap has added its overlay).
                MapFragment.renderCurrentPointsOfInterest(fragment, map);
                InfoWindowAdapterHolder infoWindowAdapterHolder = fragment.getInfoWindowAdapter();

                if (infoWindowAdapterHolder == null) {
                    LatLngBounds.Builder includeAll2 = new LatLngBounds.Builder();

                    includeAll2.include(new LatLng(49.0d, -134.0d));

                    includeAll2.include(new LatLng(21.0d, -69.0d));
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(includeAll2.build(), 0));
                } else if (infoWindowAdapterHolder instanceof HurricaneClient) {
                    HurricaneClient hurricaneClient = (HurricaneClient) infoWindowAdapterHolder;

                    // The base URL is taken from resources before the request URL is built from
                    // it.
                    hurricaneClient.baseUrl = activity.getString(R.string.hurricanes_base_url);
                    // This loader receives the map, activity and fragment, and is also the target
                    // of onError when the request cannot be built.
                    SyncedCache hurricaneTracksLoader = new SyncedCache(map, activity, fragment, 22);
                    // The handler is bound to the main looper and handed to the response callback.
                    Handler handler = new Handler(Looper.getMainLooper());
                    try {
                        // The track URL is the base URL followed by hurricanes/us, so the resource
                        // string must end with a slash for the path to join.
                        URL trackDataUrl = new URL(hurricaneClient.baseUrl + "hurricanes/us");
                        String url = trackDataUrl.toString();
                        Intrinsics.checkNotNull(url, "toString(...)");
                        Request request = new Request.Builder().url(url).build();
                        // enqueue runs the call asynchronously; only failures up to this point
                        // reach the catch below, and later ones go to the enqueued callback.
                        hurricaneClient.httpClient.newCall(request).enqueue(new SyncedCache(hurricaneClient, handler, hurricaneTracksLoader, 17, false));
                    } catch (Exception e) {
                        hurricaneTracksLoader.onError();
                    }
                } else {
                    Context context = fragment.getContext();
                    // Without a context, nothing is moved.
                    if (context != null) {
                        LatLngBounds.Builder includeAll3 = new LatLngBounds.Builder();

                        includeAll3.include(new LatLng(49.0d, -134.0d));

                        includeAll3.include(new LatLng(21.0d, -69.0d));
                        map.animateCamera(CameraUpdateFactory.newLatLngBounds(includeAll3.build(), 0));
                    }
                }
            }
            case 4 -> {
                MapFragment fragment = (MapFragment) arg1;
                TextFormat tiles = (TextFormat) arg2;
                // arg2 must be a LoadedPointsOfInterest behind its TextFormat type, and its
                // facilities list is what renderMap draws.
                fragment.renderMap(map, ((LoadedPointsOfInterest) tiles).facilities);
            }
            default -> {
                MarkerOptions marker = (MarkerOptions) arg1;
                // position supplies the camera target, while the marker's own position comes from
                // the MarkerOptions.
                Position position = (Position) arg2;
                // All gestures are turned off, then zooming alone is turned back on.
                UiSettings settings = map.getUiSettings();
                settings.setAllGesturesEnabled(false);
                // The order matters: enabling zoom before disabling all gestures would be undone
                // by the second call.
                map.getUiSettings().setZoomGesturesEnabled(true);

                // The marker is added before the camera moves to the shelter at zoom 10.
                map.addMarker(marker);

                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(position.getLatitude(), position.getLongitude()), 10.0f));
            }
        }
    }
}
