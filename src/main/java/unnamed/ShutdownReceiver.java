/*
 * A broadcast receiver that, on the first broadcast it gets, calls initializeApis on every
 * ManagedApp in INSTANCES and then unregisters itself, so each registration acts once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
    public static final AtomicReference sAtomicReference;
    public final Context context;
    
    static {
        sAtomicReference = new AtomicReference();
    }
    
    public ShutdownReceiver(final Context context) {
        this.context = context;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        synchronized (ManagedApp.LOCK) {
            final Iterator iterator = ManagedApp.INSTANCES.values().iterator();
            while (iterator.hasNext()) {
                ((ManagedApp) iterator.next()).initializeApis();
            }
        }
        // Unregisters through the stored context, which must be the context it was registered
        // with; otherwise Android throws IllegalArgumentException.
        this.context.unregisterReceiver(this);
    }
}
