/*
 * A base for binder client proxies that holds a remote IBinder, an interface descriptor and a
 * proxyType. Callers get a parcel from obtainRequestParcel, fill it, and pass it to one transact
 * method, which recycles the request parcel in every case. The variants that return a reply give
 * it to the caller, who must read and recycle it. proxyType picks a switch branch in several
 * methods, but every branch shown does the same work.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProxyBase implements IInterface {
    public final int proxyType;
    public final IBinder remote;
    public final String descriptor;

    public ProxyBase(IBinder remote, String descriptor, int proxyType) {
        this.proxyType = proxyType;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        // Every proxyType returns the same remote binder.
        switch (this.proxyType) {
            case 0:
                return this.remote;
            case 1:
                return this.remote;
            case 2:
                return this.remote;
            case 3:
                return this.remote;
            default:
                return this.remote;
        }
    }

    public Parcel obtainRequestParcel() {
        // Each branch writes the descriptor as the interface token, which comes first in the
        // parcel, ahead of anything the caller adds.
        switch (this.proxyType) {
            case 1: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
            case 2: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
            case 3: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
            default: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
        }
    }

    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        // Sends synchronously with flag 0, and readException rethrows any exception the remote
        // wrote into the reply. On a runtime failure the reply is recycled before rethrowing; on
        // success it is returned unrecycled. The request parcel is recycled either way, so it must
        // not be reused.
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Follows the same steps as transactForReply, with the same recycling and ownership rules.
     */
    public Parcel transactForResult(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Works like transactForReply but declares no checked exceptions; RemoteException and other
     * throwables pass through sneakyThrow unwrapped.
     */
    public Parcel transactSafely(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * For calls with no result: both parcels are recycled in finally, and errors the remote
     * reports are rethrown unchanged.
     */
    public void transactChecked(Parcel data, int code) {
        try {
            switch (this.proxyType) {
                case 2: {
                    Parcel reply = Parcel.obtain();
                    try {
                        this.remote.transact(code, data, reply, 0);
                        reply.readException();
                        return;
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                }
                case 3: {
                    Parcel reply = Parcel.obtain();
                    try {
                        this.remote.transact(code, data, reply, 0);
                        reply.readException();
                        return;
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                }
                default: {
                    Parcel reply = Parcel.obtain();
                    try {
                        this.remote.transact(code, data, reply, 0);
                        reply.readException();
                        return;
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void transactOneWay(Parcel data) throws RemoteException {
        try {
            // Uses transaction code 2 with flag 1 (FLAG_ONEWAY), so the call returns without
            // waiting and passes no reply parcel.
            this.remote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
