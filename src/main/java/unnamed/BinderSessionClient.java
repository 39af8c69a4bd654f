/*
 * Adds no behaviour: it hands the binder, string and int straight to ProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSessionClient extends ProxyBase {
    public BinderSessionClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
