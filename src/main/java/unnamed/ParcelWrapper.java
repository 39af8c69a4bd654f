/*
 * Delegates equals and hashCode to a remote object across a Binder transaction. A RemoteException
 * is rethrown as the unchecked RuntimeRemoteException.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class ParcelWrapper {
    public final ParcelDelegate delegate;

    public ParcelWrapper(ParcelDelegate delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    /**
     * A non-ParcelWrapper returns false without any transaction, and even a comparison with itself
     * goes across Binder.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof ParcelWrapper)) {
            return false;
        }
        try {
            BinderCallbackProxy binderCallbackProxy = (BinderCallbackProxy) this.delegate;
            Parcel request = binderCallbackProxy.obtainRequestParcel();
            ParcelUtils.writeInterface(request, ((ParcelWrapper) other).delegate);
            Parcel transactForResult = binderCallbackProxy.transactForResult(request, 17);
            // A nonzero reply int means the remote side reports the delegates equal.
            boolean z = transactForResult.readInt() != 0;
            transactForResult.recycle();
            return z;
        } catch (RemoteException e2) {
            throw new RuntimeRemoteException(e2);
        }
    }

    public final int hashCode() {
        try {
            BinderCallbackProxy binderCallbackProxy = (BinderCallbackProxy) this.delegate;
            // The hash is whatever int the remote side writes for transaction code 18.
            Parcel transactForResult = binderCallbackProxy.transactForResult(binderCallbackProxy.obtainRequestParcel(), 18);
            int readInt = transactForResult.readInt();
            transactForResult.recycle();
            return readInt;
        } catch (RemoteException e2) {
            throw new RuntimeRemoteException(e2);
        }
    }
}
