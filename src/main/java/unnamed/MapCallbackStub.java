package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;
import com.garmerex.arc.hzd.fragments.EocServiceMapFragment;
import com.garmerex.arc.hzd.fragments.MapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * One binder stub per Maps callback. The constructor fixes both the interface descriptor and the
 * kind that onTransact dispatches on.
 */
public final class MapCallbackStub extends StubBinder {
    public final int kind;
    public final Object target;

    public MapCallbackStub(MapReadyHolder target) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 2);
        kind = 1;
        this.target = target;
    }

    public MapCallbackStub(AlertDetailsHolder target) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 2);
        kind = 5;
        this.target = target;
    }

    public MapCallbackStub(MapLoadedHolder target) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 2);
        kind = 4;
        this.target = target;
    }

    public MapCallbackStub(MarkerClickListenerHolder target) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 2);
        kind = 0;
        this.target = target;
    }

    public MapCallbackStub(OmniTask target) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 2);
        kind = 6;
        this.target = target;
    }

    /**
     * Only kind 3 selects the info-window adapter descriptor; any other value registers as the
     * info-window click listener, which case 2 handles.
     */
    public MapCallbackStub(MapFragment target, int kind) {
        super(kind == 3 ? "com.google.android.gms.maps.internal.IInfoWindowAdapter"
                : "com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        LatLngInfo latLngInfo;
        boolean equal;
        switch (kind) {
            case 0: {
                if (code == 1) {
                    MarkerDelegate asInterface  =
                            ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                    // Arguments are fully read before the callback runs.
                    ParcelUtils.finishRead(parcel);
                    latLngInfo = new LatLngInfo(asInterface);
                    equal = ((MarkerClickListenerHolder) target).onMarkerClick(latLngInfo);
                    reply.writeNoException();
                    // The click result is written as 1 or 0; true marks the click as consumed.
                    reply.writeInt(equal ? 1 : 0);
                    return true;
                } else return false;
            }
            case 1: {
                if (code == 1) {
                    IBinder strongBinder = parcel.readStrongBinder();
                    MapDelegateProxy mapDelegateProxy = null;
                    // A null binder yields a wrapper around a null proxy.
                    if (strongBinder == null) {
                        mapDelegateProxy = null;
                    } else {
                        String str = "com.google.android.gms.maps.internal.IGoogleMapDelegate";
                        // A same-process implementation is used directly; otherwise calls go
                        // through a new proxy.
                        IInterface queryLocalInterface = strongBinder.queryLocalInterface(str);
                        if (queryLocalInterface instanceof MapDelegateProxy) {
                            mapDelegateProxy = (MapDelegateProxy) queryLocalInterface;
                        } else {
                            mapDelegateProxy = new MapDelegateProxy(strongBinder, str, 3);
                        }
                    }
                    ParcelUtils.finishRead(parcel);
                    MapDelegateWrapper mapDelegateWrapper = new MapDelegateWrapper(mapDelegateProxy);
                    ((MapReadyHolder) target).onMapReady(mapDelegateWrapper);
                    reply.writeNoException();
                    return true;
                } else return false;
            }
            case 2: {
                if (code == 1) {
                    MarkerDelegate asInterface2 = ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                    ParcelUtils.finishRead(parcel);
                    latLngInfo = new LatLngInfo(asInterface2);
                    ((MapFragment) ((MapFragmentHolder) target)).handleMarkerSelection(latLngInfo);
                    reply.writeNoException();
                    return true;
                } else return false;
            }
            case 3: {
                InfoWindowHolder holder = (InfoWindowHolder) target;
                View view = null;
                // This adapter answers two codes: 1 builds a view from the fragment's provider, 2
                // inflates the default title-and-snippet layout.
                if (code != 1) {
                    if (code == 2) {
                        MarkerDelegate asInterface3 = ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                        ParcelUtils.finishRead(parcel);
                        latLngInfo = new LatLngInfo(asInterface3);
                        BaseFragment fragment = (MapFragment) holder;
                        View root = fragment.getLayoutInflater().inflate(R.layout.view_map_info_window, null, false);
                        // id reported if a required child view is missing
                        int missingId = R.id.snippet;
                        TextView snippetView = (TextView) ViewFinder.findChildViewById(R.id.snippet, root);
                        if (snippetView != null) {
                            missingId = R.id.title;
                            TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.title, root);
                            if (titleView != null) {
                                LinearLayout layout = (LinearLayout) root;
                                String title = latLngInfo.getTitle();
                                // Title and snippet are hidden when null or empty, so an absent
                                // field leaves no blank row.
                                titleView.setVisibility(title != null && title.length() != 0 ? View.VISIBLE : View.GONE);
                                titleView.setText(latLngInfo.getTitle());
                                String snippet = latLngInfo.getSnippet();
                                snippetView.setVisibility(snippet == null || snippet.length() == 0 ? View.GONE : View.VISIBLE);
                                snippetView.setText(latLngInfo.getSnippet());
                                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                ViewWrapper wrapper = new ViewWrapper(layout);
                                reply.writeNoException();
                                ParcelUtils.writeWrapper(reply, wrapper);
                                return true;
                            }
                        }
                        // Reached only when a required child view is missing from the inflated
                        // layout.
                        String resourceName = root.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    return false;
                }
                MarkerDelegate asInterface4 = ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                ParcelUtils.finishRead(parcel);
                latLngInfo = new LatLngInfo(asInterface4);
                MapFragment mapFragment = (MapFragment) holder;
                BaseActivity activity = mapFragment.getActivity();
                // Without an activity, provider or matching item, a wrapper around a null view is
                // written.
                if (activity != null) {
                    InfoWindowProvider provider = mapFragment.infoWindowProvider;
                    Object item;
                    if (provider != null) {
                        item = provider.itemFor(latLngInfo);
                    } else {
                        item = null;
                    }
                    if (item != null) {
                        // The provider is read again and null-checked before creating the view.
                        InfoWindowProvider currentProvider = mapFragment.infoWindowProvider;
                        if (currentProvider != null) {
                            view = currentProvider.createView(activity, item);
                        }
                    }
                }
                ViewWrapper wrapper = new ViewWrapper(view);
                reply.writeNoException();
                ParcelUtils.writeWrapper(reply, wrapper);
                return true;
            }
            case 4: {
                if (code == 1) {
                    MapLoadedHolder mapLoadedHolder = (MapLoadedHolder) target;
                    // Items are drawn only once the map reports loading complete, then the
                    // my-location button listener is cleared.
                    RawContentArgs.showOnMap(mapLoadedHolder.context, mapLoadedHolder.map, mapLoadedHolder.items,
                            mapLoadedHolder.options, true, mapLoadedHolder.extras);
                    MapDelegateWrapper mapDelegateWrapper2 = mapLoadedHolder.map;
                    mapDelegateWrapper2.setOnMyLocationButtonListener(null);
                    reply.writeNoException();
                    return true;
                }
                return false;
            }
            case 5: {
                if (code == 1) {
                    // The reason code is read to consume it but is not used.
                    parcel.readInt();
                    ParcelUtils.finishRead(parcel);
                    BaseFragment mapFragment = ((AlertDetailsActivity) ((AlertDetailsHolder) target).activity).mapFragment;
                    if (mapFragment == null) {
                        // Throws if the activity's map fragment has not been assigned yet.
                        Intrinsics.throwUninitializedPropertyAccessException("mapFragment");
                        throw null;
                    }
                    View view = mapFragment.view;
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        // Stops a scrolling parent from intercepting touches while the camera
                        // moves.
                        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    }
                    reply.writeNoException();
                    return true;
                }
                return false;
            }
            default: {
                if (code == 1) {
                    LatLng latLng = (LatLng) ParcelUtils.readParcelable(parcel, LatLng.CREATOR);
                    ParcelUtils.finishRead(parcel);
                    OmniTask omniTask = (OmniTask) target;
                    EocServiceMapFragment eocServiceMapFragment = (EocServiceMapFragment) omniTask.first;
                    LayoutBinding b = (LayoutBinding) omniTask.second;
                    Intrinsics.checkNotNullParameter(latLng, "it");
                    // A tap anywhere on the map clears the current selection and hides the details
                    // panel (8 is View.GONE).
                    eocServiceMapFragment.getViewModel().selection = null;
                    ((ScrollView) b.view).setVisibility(8);
                    reply.writeNoException();
                    return true;
                }
                return false;
            }
        }
    }
}
