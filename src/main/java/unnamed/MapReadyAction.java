package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;
import com.garmerex.arc.hzd.activities.ShelterDetailsActivity;
import com.garmerex.arc.hzd.fragments.EocServiceMapFragment;
import com.garmerex.arc.hzd.fragments.MapFragment;
import com.garmerex.geojson.Circle;
import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.LngLatAlt;
import com.garmerex.geojson.Point;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.net.URL;
import java.util.List;

/**
 * Map-ready callback whose behaviour depends on kind. arg1 and arg2 are cast differently in each
 * branch, so the values passed to the constructor must match the kind.
 */
public final class MapReadyAction implements MapReadyHolder {
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public MapReadyAction(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onMapReady(MapDelegateWrapper map) {
        switch (kind) {
            case 0 -> {
                List list = (List) arg1;
                Alert alertDetails = (Alert) arg2;
                int i = AlertDetailsActivity.DEFAULT_FLAG;
                LngLatAlt center;
                GeoJsonObject region;
                // The first monitored location's region is preferred, with the alert marker as
                // fallback. Geometry other than Circle or Point centres on 0,0 instead of failing.
                MonitoredLocation monitoredLocation = (MonitoredLocation) Lists.firstOrNull(list);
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
                // center is null only when neither a region nor a marker exists. In that case the
                // camera fits the fixed box spanned by the two corners below.
                if (center != null) {
                    map.animateCamera(MetadataParser.newLatLngZoom(new LatLng(center.getLatitude(), center.getLongitude()), 3.0f));
                    return;
                }
                LatLngBoundsBuilder includeAll = new LatLngBoundsBuilder();

                includeAll.include(new LatLng(49.0d, -134.0d));

                includeAll.include(new LatLng(21.0d, -69.0d));
                // Padding 0, and the camera moves without animation.
                map.moveCamera(MetadataParser.newLatLngBounds(includeAll.toLatLngBounds(), 0));
            }
            case 1 -> {
                EocServiceMapFragment fragment = (EocServiceMapFragment) arg1;
                LayoutBinding binding = (LayoutBinding) arg2;
                MonitoredLocation monitoredLocation2 = fragment.getViewModel().monitoredLocation;
                if (monitoredLocation2 != null) {
                    GeoJsonObject region2 = monitoredLocation2.getRegion();
                    Intrinsics.checkNotNull(region2, "getRegion(...)");
                    // The region must be non-null here, or checkNotNullValue throws. Unknown
                    // geometry again falls back to 0,0.
                    LngLatAlt center2 = region2 instanceof Circle ? ((Circle) region2).getCoordinates() : region2 instanceof Point ? ((Point) region2).getCoordinates() : new LngLatAlt(0.0d, 0.0d);
                    Intrinsics.checkNotNull(center2, "getCoordinates(...)");
                    map.animateCamera(MetadataParser.newLatLngZoom(new LatLng(center2.getLatitude(), center2.getLongitude()), 12.0f));

                    MapLongClickListener mapLongClickListener = new MapLongClickListener(fragment, map, binding, 4);

                    map.setOnMapLongClickListener(mapLongClickListener);
                    // The camera listener is registered through a direct binder transaction. A
                    // RemoteException is rethrown unchecked as RuntimeRemoteException.
                    OmniTask onCameraChangeListener = new OmniTask(6, fragment, binding);
                    // Register the listener with the map delegate through a binder call
                    RemoteProxy delegate = map.delegate;
                    try {
                        ListenerStub stub = new ListenerStub(onCameraChangeListener);
                        Parcel parcel = delegate.obtainData();
                        ParcelWriter.writeBinder(parcel, stub);
                        delegate.transactVoid(parcel, 28);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
            }
            case 2 -> {
                MapFragment fragment = (MapFragment) arg1;
                Location location = (Location) arg2;
                // A result of 0 means the permission is granted. The delegate call runs only in
                // that case, but the camera moves to the location at zoom 15 either way.
                if (FileStorage.checkPermissionCompat(fragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    // Binder call on the map delegate with flag 1
                    try {
                        RemoteProxy delegate = map.delegate;
                        Parcel parcel = delegate.obtainData();
                        int flag = ParcelWriter.flag;
                        parcel.writeInt(1);
                        delegate.transactVoid(parcel, 22);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
                map.moveCamera(MetadataParser.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.0f));
            }
            case 3 -> {
                MapFragment fragment = (MapFragment) arg1;
                BaseActivity activity = (BaseActivity) arg2;
                // State is rendered first. Camera handling then depends on the adapter: none gets
                // the fixed box, a HurricaneClient loads track data, and any other adapter gets
                // the fixed box and is then applied.
                MapFragment.renderState(fragment, map);
                InfoWindowAdapterHolder infoWindowAdapterHolder = fragment.infoWindowAdapter;

                if (infoWindowAdapterHolder == null) {
                    LatLngBoundsBuilder includeAll2 = new LatLngBoundsBuilder();

                    includeAll2.include(new LatLng(49.0d, -134.0d));

                    includeAll2.include(new LatLng(21.0d, -69.0d));
                    map.moveCamera(MetadataParser.newLatLngBounds(includeAll2.toLatLngBounds(), 0));
                } else if (infoWindowAdapterHolder instanceof HurricaneClient) {
                    HurricaneClient hurricaneClient = (HurricaneClient) infoWindowAdapterHolder;

                    // baseUrl is reassigned on every call, just before the request URL is built
                    // from it.
                    hurricaneClient.baseUrl = "https://maps.api.example/v2.0/";
                    SyncedCache hurricaneTracksLoader = new SyncedCache(map, activity, fragment, 22);
                    Handler handler = new Handler(Looper.getMainLooper());
                    try {
                        URL trackDataUrl = new URL(hurricaneClient.baseUrl + "hurricanes/us");
                        RequestBuilder requestBuilder = new RequestBuilder(10);
                        String url = trackDataUrl.toString();
                        Intrinsics.checkNotNull(url, "toString(...)");
                        UrlBuilder urlBuilder = new UrlBuilder(0);
                        urlBuilder.parse(null, url);
                        requestBuilder.url = urlBuilder.build();
                        Request request = new Request(requestBuilder);
                        // The request is enqueued asynchronously. The callback holds the tracks
                        // loader and a handler on the main looper.
                        hurricaneClient.httpClient.call(request).enqueue(new SyncedCache(hurricaneClient, handler, hurricaneTracksLoader, 17, false));
                    } catch (Exception e) {
                        hurricaneTracksLoader.onError();
                    }
                } else {
                    Context context = fragment.getContext();
                    // Without a context, nothing is moved or applied.
                    if (context != null) {
                        LatLngBoundsBuilder includeAll3 = new LatLngBoundsBuilder();

                        includeAll3.include(new LatLng(49.0d, -134.0d));

                        includeAll3.include(new LatLng(21.0d, -69.0d));
                        map.moveCamera(MetadataParser.newLatLngBounds(includeAll3.toLatLngBounds(), 0));
                        infoWindowAdapterHolder.apply(context, map);
                    }
                }
            }
            case 4 -> {
                MapFragment fragment = (MapFragment) arg1;
                TextFormat tiles = (TextFormat) arg2;
                MapRenderData mapRenderData = tiles.renderData;
                fragment.renderMap(map, mapRenderData);
            }
            default -> {
                MarkerOptions tileProvider = (MarkerOptions) arg1;
                HurricaneInfo hurricaneSubscription = (HurricaneInfo) arg2;
                int i3 = ShelterDetailsActivity.INITIAL_VALUE;
                // getClass() throws NullPointerException if the settings are null. Each setting
                // below is written as its own binder transaction, and a RemoteException becomes
                // RuntimeRemoteException.
                UiSettingsWrapper settings = map.getUiSettings();
                settings.getClass();
                // Binder calls on the UI settings delegate
                try {
                    RemoteProxy proxy = (UiSettingsProxy) settings.delegate;
                    Parcel parcel = proxy.obtainData();
                    int flag = ParcelWriter.flag;
                    parcel.writeInt(0);
                    proxy.transactVoid(parcel, 8);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }

                UiSettingsWrapper settings2 = map.getUiSettings();
                settings2.getClass();
                try {
                    RemoteProxy proxy2 = (UiSettingsProxy) settings2.delegate;
                    Parcel parcel = proxy2.obtainData();
                    parcel.writeInt(1);
                    proxy2.transactVoid(parcel, 5);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }

                // The overlay is added before the camera animates to the subscription at zoom 10.
                map.addTileOverlay(tileProvider);

                map.animateCamera(MetadataParser.newLatLngZoom(new LatLng(hurricaneSubscription.getLatitude(), hurricaneSubscription.getLongitude()), 10.0f));
            }
        }
    }
}
