/*
 * Relays the fragment's lifecycle to a LifecycleHelperRegistry. It forwards activity results and
 * restored and saved state, and stores a stage number in registry.state: 2 on start, 3 on resume,
 * 4 on stop and 5 on destroy. On start, resume and stop it calls start or stop on each registered
 * helper. Helpers go in through addLifecycleHelper and come back out under the key
 * "ConnectionlessLifecycleHelper".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class ConnectionlessLifecycleFragment extends BaseFragment implements LifecycleHelperHost {
    public static final WeakHashMap LIFECYCLE_HELPERS = new WeakHashMap<>();
    public final LifecycleHelperRegistry lifecycleCallbacks = new LifecycleHelperRegistry(5);

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        this.lifecycleCallbacks.dispatchActivityResult(i, i2, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleCallbacks.restoreState(bundle);
    }

    @Override
    public final void onDestroy() {
        // Sets the inherited called flag and records state 5; helpers get no callback on destroy.
        called = true;
        LifecycleHelperRegistry registry = this.lifecycleCallbacks;
        registry.state = 5;
    }

    @Override
    public final void onResume() {
        called = true;
        LifecycleHelperRegistry registry = this.lifecycleCallbacks;
        registry.state = 3;
        // Calls start() on each helper again without changing its started flag.
        for (LifecycleHelper helper : (Collection<LifecycleHelper>) ((Map) registry.helpers).values()) {
            helper.start();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        this.lifecycleCallbacks.saveState(bundle);
    }

    @Override
    public final void onStart() {
        called = true;
        LifecycleHelperRegistry registry = this.lifecycleCallbacks;
        registry.state = 2;
        for (LifecycleHelper helper : (Collection<LifecycleHelper>) ((Map) registry.helpers).values()) {
            // started is set before start() runs, so each helper is already marked started during
            // the call.
            helper.started = true;
            helper.start();
        }
    }

    @Override
    public final void onStop() {
        called = true;
        LifecycleHelperRegistry registry = this.lifecycleCallbacks;
        registry.state = 4;
        // Each helper is stopped, but its started flag is left as it was.
        for (LifecycleHelper helper : (Collection<LifecycleHelper>) ((Map) registry.helpers).values()) {
            helper.stop();
        }
    }

    @Override
    public final void onDump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.onDump(str, fileDescriptor, printWriter, strArr);
    }

    @Override
    public final LifecycleHelper getLifecycleHelper() {
        // Class.cast returns null when no helper is stored under this key, and throws
        // ClassCastException if the stored value is not a LifecycleHelper.
        return (LifecycleHelper) LifecycleHelper.class.cast(((Map) this.lifecycleCallbacks.helpers).get("ConnectionlessLifecycleHelper"));
    }

    @Override
    public final void addLifecycleHelper(LifecycleHelper helper) {
        this.lifecycleCallbacks.addHelper(helper);
    }
}
