/*
 * Routes measurement broadcasts to a MeasurementCore held in target. A null intent, a null action
 * or an action matching neither known case only logs a warning through the core's logger.
 * TRIGGERS_AVAILABLE submits a kind-2 BatchEvent to the core's uploader when the triggers flag is
 * enabled, and BATCHES_AVAILABLE logs and submits a kind-1 BatchEvent. The one constructor sets
 * kind 2, so every call takes the default branch; case 0 forwards to a ServiceRunnable target.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Library-internal receiver kinds that the decompiler merged into AppBroadcastReceiver (the
 * play-services-measurement app receiver: kind 0 and the MeasurementCore kind); kept verbatim here,
 * out of the build (see README). MeasurementCore, ServiceLogger, BatchUploader, FlagsLoader,
 * ConfigFlags, BatchEvent and ServiceRunnable are library types no file defines.
 */
public final class AppBroadcastReceiverLibraryCopy extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public AppBroadcastReceiverLibraryCopy(MeasurementCore target) {
        // Any kind other than 0 selects the measurement branch of onReceive.
        kind = 2;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                ((ServiceRunnable) target).onBroadcastReceived();
                return;
            default: {
                MeasurementCore measurement = (MeasurementCore) target;
                if (intent == null) {
                    ServiceLogger serviceLogger = measurement.logger;
                    // Each logger and uploader is passed through requireInitialized right before
                    // it is used.
                    MeasurementCore.requireInitialized(serviceLogger);
                    serviceLogger.warn.log("App receiver called with null intent");
                    return;
                }

                final String action = intent.getAction();
                // This is checked before the switch because a switch on a null String throws
                // NullPointerException.
                if (action == null) {
                    ServiceLogger serviceLogger = measurement.logger;
                    MeasurementCore.requireInitialized(serviceLogger);
                    serviceLogger.warn.log("App receiver called with null action");
                    return;
                }
                ServiceLogger serviceLogger;
                BatchUploader batchUploader;
                switch (action) {
                    case "com.google.android.gms.measurement.TRIGGERS_AVAILABLE":
                        FlagsLoader.ensureInitialized();
                        // When the triggers flag is off, the broadcast is dropped with no log line
                        // and no upload.
                        if (!measurement.settings.isEnabled(null, ConfigFlags.TRIGGERS_FLAG)) {
                            return;
                        }
                        serviceLogger = measurement.logger;
                        MeasurementCore.requireInitialized(serviceLogger);
                        serviceLogger.info.log("App receiver notified triggers are available");
                        batchUploader = measurement.uploader;
                        MeasurementCore.requireInitialized(batchUploader);
                        {
                            // This event wraps the MeasurementCore, while the batches event below
                            // wraps this receiver.
                            batchUploader.submit(new BatchEvent(2, measurement));
                        }
                        return;
                    case "com.google.android.gms.measurement.BATCHES_AVAILABLE":
                        serviceLogger = measurement.logger;
                        MeasurementCore.requireInitialized(serviceLogger);
                        serviceLogger.info.log("[sgtm] App Receiver notified batches are available");
                        batchUploader = measurement.uploader;
                        MeasurementCore.requireInitialized(batchUploader);
                        batchUploader.submit(new BatchEvent(1, this));
                        return;
                }
                // Only an unknown action reaches this point, since both known cases return.
                serviceLogger = measurement.logger;
                MeasurementCore.requireInitialized(serviceLogger);
                serviceLogger.warn.log("App receiver called with unknown action");
            }
        }
    }
}
