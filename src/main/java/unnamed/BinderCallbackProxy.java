/*
 * Exposes a ProxyBase-wrapped IBinder as a RemoteCallback, passing all arguments through.
 */
package unnamed;

import android.os.IBinder;

public final class BinderCallbackProxy extends ProxyBase implements RemoteCallback {
    public BinderCallbackProxy(IBinder binder, String s, int i) {
        super(binder, s, i);
    }
}
