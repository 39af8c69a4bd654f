/*
 * A concrete ProxyBase with no additions; all behavior comes from the remote, descriptor and
 * proxyType given to it.
 */
package unnamed;

import android.os.IBinder;

public final class ClientProxy extends ProxyBase {
    public ClientProxy(IBinder remote, String descriptor, int proxyType) {
        super(remote, descriptor, proxyType);
    }
}
