/*
 * Binder proxy that passes its IBinder, string and int straight to ProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends ProxyBase implements RemoteInterface {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
