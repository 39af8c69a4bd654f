/*
 * Wraps an IBinder through ProxyBase, passing its constructor arguments unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy extends ProxyBase {
    public BinderServiceProxy(IBinder binder, String s, int i) {
        super(binder, s, i);
    }
}
