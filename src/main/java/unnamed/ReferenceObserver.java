package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards to the instance held in the reference, failing while none has been set.
 */
public final class ReferenceObserver extends Y0 {
    /**
     * The target is read on every call, so a reference set later still takes effect. Calls fail
     * until then.
     */
    @Override
    public final void a(Object value) {
        Y0 target = (Y0) reference.get();
        if (target == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        target.a(value);
    }

    public final AtomicReference reference;

    public ReferenceObserver(AtomicReference reference) {
        this.reference = reference;
    }
}
