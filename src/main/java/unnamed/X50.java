/*
 * Wraps a Binder as a RemoteService; asBinder returns the same IBinder given to the constructor,
 * as IInterface requires.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class X50 implements RemoteService, IInterface {
    public final IBinder remote;

    public X50(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
