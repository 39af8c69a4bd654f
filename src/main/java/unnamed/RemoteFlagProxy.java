/*
 * A Binder proxy whose isEnabled sends transaction code 7 and reads a single int reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteFlagProxy extends ProxyBase implements RemoteFlagService
{
    public final boolean isEnabled() throws RemoteException {
        boolean b = true;
        final Parcel transactForReply = this.transactForReply(this.obtainRequestParcel(), 7);
        // Any nonzero reply means true; only 0 gives false.
        if (transactForReply.readInt() == 0) {
            b = false;
        }
        // The reply is recycled after it has been read and before returning.
        transactForReply.recycle();
        return b;
    }

    public RemoteFlagProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
