/*
 * Turns typed map calls into binder transactions on a MapDelegateProxy. Each method gets a request
 * parcel from the proxy, writes its arguments and sends it with a method-specific code. Calls with
 * a result read a strong binder from the reply, wrap it in the matching local delegate or a new
 * proxy, recycle the reply and return a handle. A RemoteException is rethrown unchecked as
 * RuntimeRemoteException, and the UI settings handle is the only result kept between calls.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;

/**
 * Wraps a {@link MapDelegateProxy}, translating remote exceptions around the raw proxy calls.
 */
public final class MapDelegateWrapper {
    /**
     * Set once in the constructor after ArgChecks.checkNotNull, and used by every call.
     */
    public final MapDelegateProxy delegate;

    /**
     * Cache filled by the first successful getUiSettings call; null until then.
     */
    public UiSettingsWrapper uiSettings;

    public MapDelegateWrapper(MapDelegateProxy delegate) {
        new HashMap<>();
        new HashMap<>();
        ArgChecks.checkNotNull(delegate);
        this.delegate = delegate;
    }

    /**
     * Builds the UI settings wrapper on first use from the binder in the reply to code 25.
     */
    public final UiSettingsWrapper getUiSettings() {
        try {
            // Only the first call makes a transaction; later calls return the same wrapper, even
            // one that holds a null delegate.
            if (uiSettings == null) {
                MapDelegateProxy localMapDelegate = delegate;
                Parcel localParcel = localMapDelegate.transactForReply(localMapDelegate.obtainRequestParcel(), 25);
                // A null binder yields a wrapper around a null delegate rather than an exception.
                IBinder binder = localParcel.readStrongBinder();
                UiSettingsDelegate settingsDelegate;
                if (binder == null) {
                    settingsDelegate = null;
                } else {
                    // queryLocalInterface returns the implementation when the binder lives in this
                    // process; otherwise a proxy is built around the binder with the same
                    // descriptor.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    settingsDelegate = localInterface instanceof UiSettingsDelegate ? (UiSettingsDelegate) localInterface
                            : new UiSettingsDelegate(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3);
                }
                // The binder is read before the reply is recycled, since a recycled parcel must
                // not be read.
                localParcel.recycle();
                uiSettings = new UiSettingsWrapper(5, settingsDelegate);
            }

            return uiSettings;
        } catch (RemoteException e) {
            // The cache stays null when the transaction fails, so the next call tries again.
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends a camera update; moveCamera does the same with code 5 instead of 4.
     */
    public final void animateCamera(AccessibilityHelper update) {
        try {
            // Lets the RemoteException handler compile.
            if (false) {
                throw (RemoteException) null;
            }
            MapDelegateProxy localMapDelegate = delegate;
            // The update field must hold a CameraUpdateDelegate, or this cast throws
            // ClassCastException.
            CameraUpdateDelegate localCameraUpdateDelegate = (CameraUpdateDelegate) update.update;
            Parcel localParcel = localMapDelegate.obtainRequestParcel();
            ParcelHelper.writeNullableParcelable(localParcel, localCameraUpdateDelegate);
            // No reply is read.
            localMapDelegate.transactChecked(localParcel, 4);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(AccessibilityHelper update) {
        try {
            // Lets the RemoteException handler compile.
            if (false) {
                throw (RemoteException) null;
            }
            MapDelegateProxy localMapDelegate = delegate;
            CameraUpdateDelegate localCameraUpdateDelegate = (CameraUpdateDelegate) update.update;
            Parcel localParcel = localMapDelegate.obtainRequestParcel();
            ParcelHelper.writeNullableParcelable(localParcel, localCameraUpdateDelegate);
            localMapDelegate.transactChecked(localParcel, 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void clear() {
        try {
            // Lets the RemoteException handler compile.
            if (false) {
                throw (RemoteException) null;
            }
            MapDelegateProxy localMapDelegate = delegate;
            // One transaction under code 14 with an empty request and no reply.
            localMapDelegate.transactChecked(localMapDelegate.obtainRequestParcel(), 14);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends circle options, which must not be null, under code 35 and returns a handle around the
     * delegate in the reply.
     */
    public final ParcelWrapper addCircle(CircleOptions options) {
        try {
            // Only addCircle checks its options here; the other add methods pass theirs straight
            // to writeParcelable.
            ArgChecks.checkNotNull(options, "CircleOptions must not be null.");
            MapDelegateProxy localMapDelegate = delegate;
            Parcel request = localMapDelegate.obtainRequestParcel();
            ParcelHelper.writeParcelable(request, options);
            Parcel reply = localMapDelegate.transactForReply(request, 35);
            IBinder binder = reply.readStrongBinder();
            int stubToken = CircleDelegateStub.initToken;
            CircleDelegate localCircleDelegate;
            if (binder == null) {
                localCircleDelegate = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                localCircleDelegate = localInterface instanceof CircleDelegate ? (CircleDelegate) localInterface
                        : new CircleDelegateProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 3);
            }
            reply.recycle();
            // The handle wraps a null delegate when the reply holds no binder.
            return new ParcelWrapper(localCircleDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Same steps as addCircle with code 10 and a PolygonHandle result, but the options are not
     * checked first.
     */
    public final PolygonHandle addPolygon(PolygonOptions options) {
        try {
            MapDelegateProxy localMapDelegate = delegate;
            Parcel request = localMapDelegate.obtainRequestParcel();
            ParcelHelper.writeParcelable(request, options);
            Parcel reply = localMapDelegate.transactForReply(request, 10);
            IBinder binder = reply.readStrongBinder();
            int stubToken = PolygonDelegateStub.initToken;
            PolygonDelegate localPolygonDelegate;
            if (binder == null) {
                localPolygonDelegate = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
                localPolygonDelegate = localInterface instanceof PolygonDelegate ? (PolygonDelegate) localInterface
                        : new PolygonDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate", 3);
            }
            reply.recycle();
            // As in addCircle, a null reply binder yields a handle around null.
            return new PolygonHandle(localPolygonDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends polyline options under code 9 and waits for the reply before returning.
     */
    public final void addPolyline(PolylineOptions options) {
        try {
            MapDelegateProxy localMapDelegate = delegate;
            Parcel request = localMapDelegate.obtainRequestParcel();
            ParcelHelper.writeParcelable(request, options);
            Parcel reply = localMapDelegate.transactForReply(request, 9);
            IBinder binder = reply.readStrongBinder();
            int stubToken = PolylineDelegateStub.initToken;
            PolylineDelegate localPolylineDelegate;
            if (binder == null) {
                localPolylineDelegate = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                localPolylineDelegate = localInterface instanceof PolylineDelegate ? (PolylineDelegate) localInterface
                        : new PolylineDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate", 3);
            }
            reply.recycle();
            // The delegate is checked but not returned, so callers get no handle to it.
            ArgChecks.checkNotNull(localPolylineDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }


    public final void setOnMapLongClickListener(MarkerClickListenerHolder listener) {
        MapDelegateProxy localMapDelegate = delegate;
        try {
            // Lets the RemoteException handler compile.
            if (false) {
                throw (RemoteException) null;
            }
            // A null listener sends a null value in place of a listener binder under the same
            // code, 30.
            if (listener == null) {
                Parcel localParcel = localMapDelegate.obtainRequestParcel();
                ParcelHelper.writeNullableParcelable(localParcel, null);
                // Returning here keeps the listener branch from sending a second transaction.
                localMapDelegate.transactChecked(localParcel, 30);
                return;
            }
            ListenerBinder listenerBinder = new ListenerBinder(listener);
            Parcel localParcel = localMapDelegate.obtainRequestParcel();
            ParcelHelper.writeNullableParcelable(localParcel, listenerBinder);
            localMapDelegate.transactChecked(localParcel, 30);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMyLocationButtonListener(MapLoadedHolder listener) {
        MapDelegateProxy localMapDelegate = delegate;
        try {
            // Lets the RemoteException handler compile.
            if (false) {
                throw (RemoteException) null;
            }
            // Same two branches as setOnMapLongClickListener, under code 42.
            if (listener == null) {
                Parcel localParcel = localMapDelegate.obtainRequestParcel();
                ParcelHelper.writeNullableParcelable(localParcel, null);
                localMapDelegate.transactChecked(localParcel, 42);
                return;
            }
            ListenerBinder listenerBinder = new ListenerBinder(listener);
            Parcel localParcel = localMapDelegate.obtainRequestParcel();
            ParcelHelper.writeNullableParcelable(localParcel, listenerBinder);
            localMapDelegate.transactChecked(localParcel, 42);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Writes the tile handle under code 13 and waits for the reply.
     */
    public final void clearTileCache(TileOverlayHandle tile) {
        try {
            MapDelegateProxy localMapDelegate = delegate;
            Parcel request = localMapDelegate.obtainRequestParcel();
            ParcelHelper.writeParcelable(request, tile);
            // The reply binder is read and looked up, then dropped; nothing is returned.
            Parcel reply = localMapDelegate.transactForReply(request, 13);
            IBinder binder = reply.readStrongBinder();
            int stubToken = TileOverlayDelegateStub.initToken;
            if (binder != null) {
                binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
            }
            reply.recycle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final ProjectionWrapper getProjection() {
        try {
            MapDelegateProxy localMapDelegate = delegate;
            // Not cached, unlike getUiSettings: each call makes a transaction and returns a new
            // wrapper.
            Parcel reply = localMapDelegate.transactForReply(localMapDelegate.obtainRequestParcel(), 26);
            IBinder binder = reply.readStrongBinder();
            ProjectionDelegate localProjectionDelegate;
            if (binder == null) {
                localProjectionDelegate = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                localProjectionDelegate = localInterface instanceof ProjectionDelegate ? (ProjectionDelegate) localInterface
                        : new ProjectionDelegate(binder, "com.google.android.gms.maps.internal.IProjectionDelegate", 3);
            }
            reply.recycle();
            return new ProjectionWrapper(22, localProjectionDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends marker-style options under code 11; the reply decides whether any handle comes back.
     */
    public final LatLngInfo addTileOverlay(MarkerSpec options) {
        try {
            MapDelegateProxy localMapDelegate = delegate;
            Parcel request = localMapDelegate.obtainRequestParcel();
            ParcelHelper.writeParcelable(request, options);
            Parcel reply = localMapDelegate.transactForReply(request, 11);
            // MarkerDelegateStub.asInterface turns the reply binder into a delegate; a null result
            // makes the method return null rather than a handle.
            MarkerDelegate localMarkerDelegate = MarkerDelegateStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            if (localMarkerDelegate == null) {
                return null;
            }
            // A priority of 1 selects PriorityLatLngInfo; any other value gets a plain LatLngInfo.
            return options.priority == 1 ? new PriorityLatLngInfo(localMarkerDelegate) : new LatLngInfo(localMarkerDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
