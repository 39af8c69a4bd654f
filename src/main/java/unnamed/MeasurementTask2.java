/*
 * Defers one of three lookups to call(), chosen by taskType. Type 0 looks up the payload string in
 * the engine's database. Type 1 wraps the engine's o0 result for the request's app id in a
 * BundleHolder. Any other type returns the app instance id only when analytics storage consent
 * allows it, otherwise null. The second constructor always fixes type 2.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjk;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class MeasurementTask2 implements Callable {
    public final int taskType;
    public final Object payload;
    public final Object owner;

    /**
     * Type 0 expects a String payload and type 1 an AppRequest. Other values reach the default
     * branch, which casts owner to the service class instead.
     */
    public MeasurementTask2(ServiceTaskHost host, Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.owner = host;
    }

    @Override
    public final Object call() {
        Object appInstanceId;
        switch (this.taskType) {
            case 0:
                ServiceTaskHost host = (ServiceTaskHost) this.owner;
                host.engine.B();
                MeasurementDatabase database = host.engine.m;
                com.google.android.gms.measurement.internal.d.T(database);
                return database.lookup((String) this.payload);
            case 1:
                ServiceTaskHost bundleHost = (ServiceTaskHost) this.owner;
                bundleHost.engine.B();
                AppRequest request = (AppRequest) this.payload;
                return new BundleHolder(bundleHost.engine.o0(request.appId));
            default:
                AppRequest request2 = (AppRequest) this.payload;
                String str = request2.appId;
                ArgChecks.checkNotEmpty(str);
                com.google.android.gms.measurement.internal.d service = (com.google.android.gms.measurement.internal.d) this.owner;
                ConsentState consent = service.b(str);
                zzjk analyticsStorage = zzjk.ANALYTICS_STORAGE;
                // Both checks must pass: the consent stored for this app id, and the consent
                // parsed from the request's settings with 100 as the first argument. If either
                // denies analytics storage, the id is withheld.
                if (consent.isGranted(analyticsStorage) && ConsentState.parse(100, request2.consentSettings).isGranted(analyticsStorage)) {
                    appInstanceId = service.b0(request2).E();
                    return appInstanceId;
                }
                // On denial the reason is logged, and null is returned instead of an id.
                service.a().E.a("Analytics storage consent denied. Returning null app instance id");
                appInstanceId = null;
                return appInstanceId;
        }
    }

    /**
     * Type 2 always takes the consent branch of call(). A null service fails here at construction
     * rather than later inside call().
     */
    public MeasurementTask2(com.google.android.gms.measurement.internal.d service, AppRequest request) {
        this.taskType = 2;
        this.payload = request;
        Objects.requireNonNull(service);
        this.owner = service;
    }
}
