/*
 * Runs one of two deferred actions, chosen by the kind that each constructor fixes. Kind 0 passes
 * a start id, an exception and a byte array to a result listener. Kind 1 tries to stop a service
 * for a start id and, only when that succeeds, logs and completes the wakeful intent. Fields are
 * loosely typed and cast back in run, so each constructor's assignments must match the branch that
 * reads them.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;

import java.util.Map;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final Cloneable extra;
    public final int kind;
    public final int startId;
    public final Object payload;

    public DispatchTask(ResultTarget resultTarget, int startId, Exception exception, byte[] bArr, Map map) {
        kind = 0;
        target = resultTarget;
        this.startId = startId;
        payload = exception;
        extra = bArr;
    }

    public DispatchTask(DecorViewHolder decorViewHolder, int startId, ServiceLogger serviceLogger, Intent intent) {
        kind = 1;
        target = decorViewHolder;
        this.startId = startId;
        payload = serviceLogger;
        extra = intent;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                ResultTarget resultTarget = (ResultTarget) target;
                ((ResultListener) resultTarget.listener).onComplete(startId, (Exception) payload, (byte[]) extra);
            }
            default -> {
                Service service = (Service) ((DecorViewHolder) target).owner;
                WakefulService wakefulService = (WakefulService) service;
                int i = startId;
                // stopSelfResult returns true only when startId is the service's most recent
                // start, so logging and completion run just for the last request.
                if (wakefulService.stopSelfResult(i)) {
                    ((ServiceLogger) payload).log.logWithId(i, "Local AppMeasurementService processed last upload request. StartId");
                    ServiceLogger logger = MeasurementEngine.getOrCreate(service, null, null).logger;
                    MeasurementEngine.ensureInitialized(logger);
                    logger.log.info("Completed wakeful intent.");
                    wakefulService.completeWakefulIntent((Intent) extra);
                }
            }
        }
    }
}
