/*
 * Binder proxy that passes its binder, interface descriptor and code to ProxyBase and adds no
 * members of its own.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceClientProxy extends ProxyBase implements RemoteServiceInterface {
    public ServiceClientProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
