/*
 * A client proxy for the Play services service broker. It sends one synchronous request, made of a
 * callbacks binder and a GetServiceRequest, under transaction code 46.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import com.google.android.gms.common.internal.GetServiceRequest;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void sendGetServiceRequest(IBinder callbacks, GetServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // Parcel order matters: interface token, callbacks binder, presence flag, then the
                // request, and the remote side reads the fields in that order.
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks);
                // Marks the following request as present.
                data.writeInt(1);
                request.writeToParcel(data, 0);
                // A synchronous call with flag 0. readException rethrows errors the remote
                // reports, and both parcels are recycled in finally whether or not the call
                // succeeds.
                this.remote.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as RemoteException leave unwrapped, since the method
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
