/*
 * Saves map state through a remote map delegate. save merges the held bundle and the host
 * fragment's MapOptions argument into a new bundle and sends it in a parcelled call on the
 * delegate's proxy. It then passes both bundles to copyMapOptions again in reverse order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapOptionsSaver implements StateSaver {
    public final LifecycleDelegate delegate;
    public final Bundle state;

    public MapOptionsSaver(LifecycleDelegate lifecycleDelegate, Bundle bundle) {
        this.delegate = lifecycleDelegate;
        this.state = bundle;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final void save() {
        MapDelegate mapDelegate = (MapDelegate) this.delegate.delegate;
        Bundle bundle = this.state;
        try {
            // Hand the state, with the fragment's map options, to the remote delegate and copy it back.
            Bundle delegateState = new Bundle();
            ParcelWriter.copyMapOptions(bundle, delegateState);
            Bundle arguments = ((HostFragment) mapDelegate.fragment).arguments;
            // MapOptions is added only when the fragment has arguments containing that key;
            // otherwise the call carries the bundle without it.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                ParcelWriter.putParcelable(delegateState, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            MapRemoteProxy mapRemoteProxy = (MapRemoteProxy) mapDelegate.proxy;
            Parcel obtainRequestParcel = mapRemoteProxy.obtainRequestParcel();
            ParcelUtils.writeBundle(obtainRequestParcel, delegateState);
            // Transaction code 3 goes through transactChecked, and the copy back below runs only
            // if that call returns normally.
            mapRemoteProxy.transactChecked(obtainRequestParcel, 3);
            ParcelWriter.copyMapOptions(delegateState, bundle);
        } catch (RemoteException e) {
            // RemoteException is checked, so it is rethrown inside the unchecked
            // RuntimeRemoteException and callers of save need not catch it.
            throw new RuntimeRemoteException(e);
        }
    }
}
