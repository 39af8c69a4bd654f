/*
 * A Runnable whose kind picks between two measurement actions on the service's runtime d. Kind 0
 * checks the service client's thread and initialisation, builds client metadata with false, and
 * enqueues a ServiceCallTask with code 10 for the listener. Any other kind makes sure the utils
 * are ready and then sends the runtime's enabled flag to the listener.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementTask implements Runnable
{
    public final int kind;
    public final EventListener listener;
    public final AppMeasurementDynamiteService service;
    
    public MeasurementTask(final AppMeasurementDynamiteService service, final EventListener listener, final int kind) {
        this.kind = kind;
        this.listener = listener;
        this.service = service;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ServiceClient client = this.service.d.getServiceClient();
                final EventListener listener = this.listener;
                // These checks run before createMetadata and enqueue, in the same order every
                // time.
                client.checkThread();
                client.checkInitialized();
                final ClientMetadata first = client.createMetadata(false);
                client.enqueue(new ServiceCallTask(client, first, listener, 10));
                return;
            }
            default: {
                final AppMeasurementDynamiteService service = this.service;
                final MeasurementUtils utils = service.d.utils;
                MeasurementRuntime.ensureReady(utils);
                final MeasurementRuntime runtime = service.d;
                // A null flag is reported as false, so the listener always gets a definite value.
                final boolean enabled = runtime.enabledFlag != null && runtime.enabledFlag;
                utils.sendBoolean(this.listener, enabled);
                return;
            }
        }
    }
}
