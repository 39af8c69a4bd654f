/*
 * Runnable carrying an event timestamp and a type code for an ActivityTracker. run sends type 0 to
 * the resume branch and any other type to the pause branch. A pause posts a DelayedRunnable two
 * seconds out and stores it in the tracker's timerState.pending. A later resume removes that
 * callback from the handler if it has not yet run, marks the session inactive and clears
 * timingPending.
 */
package unnamed;

import com.google.android.gms.measurement.internal.b;

import java.util.Objects;

public final class TimedRunnable implements Runnable {
    public final int type;
    public final long timestamp;
    public final ActivityTracker owner;

    /**
     * Both switch branches store the same values. A null owner makes requireNonNull throw
     * NullPointerException before the owner field is assigned.
     */
    public TimedRunnable(ActivityTracker owner, long timestamp, int type) {
        this.type = type;
        switch (type) {
            case 1: {
                this.timestamp = timestamp;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
            }
            default: {
                this.timestamp = timestamp;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
            }
        }
    }

    /**
     * Handles the activity being resumed (type 0) or paused (any other type).
     */
    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ActivityTracker tracker = owner;
                ActivityTiming timing = tracker.timing;
                tracker.requireInitialized();
                tracker.requireMainThread();

                AppMeasurementService service = (AppMeasurementService) tracker.service;
                ServiceLogger logger = service.logger;
                AppMeasurementService.requireLogger(logger);
                logger.info.log(timestamp, "Activity resumed, time");

                AppConfig config = service.config;
                boolean resumeTimer;

                // The decision depends on a config flag. With the flag on, resume when collection
                // is enabled or timingPending is set. With it off, resume when collection is
                // enabled or the session state is active. For example, flag off, collection off
                // and an inactive session gives false.
                if (config.isEnabled(null, ConfigFlags.CHECK_PENDING_ON_RESUME)) {
                    resumeTimer = config.isCollectionEnabled() || tracker.timingPending;
                } else {
                    if (!config.isCollectionEnabled()) {
                        AppMeasurementService.requireAppState(service.appState);
                        if (!service.appState.sessionState.isActive()) {
                            resumeTimer = false;
                        } else {
                            resumeTimer = true;
                        }
                    } else {
                        resumeTimer = true;
                    }
                }

                // Starting the resume timer also cancels any pending pause timer. Both timing
                // fields get the event timestamp, not the current clock time.
                if (resumeTimer) {
                    timing.resumeTimer.start();
                    timing.pauseTimer.cancel();
                    timing.resumeTime = timestamp;
                    timing.foregroundTime = timestamp;
                }

                ActivityTimerState state = tracker.timerState;
                ActivityTracker stateOwner = (ActivityTracker) state.owner;
                stateOwner.requireInitialized();
                AppMeasurementService appService = (AppMeasurementService) stateOwner.service;
                // This is the callback the pause branch posted with a 2000 ms delay. Removing it
                // keeps it from firing after the activity has come back.
                DelayedRunnable runnable = (DelayedRunnable) state.pending;

                if (runnable != null) {
                    stateOwner.handler.removeCallbacks(runnable);
                }

                AppState appState = appService.appState;
                b registrar = appService.triggerRegistrar;
                AppMeasurementService.requireAppState(appState);
                // Resuming clears the session's active flag and timingPending on the state owner,
                // which can be a different tracker from the one above.
                appState.sessionState.setActive(false);
                stateOwner.requireInitialized();
                stateOwner.timingPending = false;

                // Retries only when the config flag is set and the registrar's E field is true.
                // Either check failing skips the retry.
                if (appService.config.isEnabled(null, ConfigFlags.RETRY_TRIGGER_URI_REGISTRATION)) {
                    AppMeasurementService.requireRegistrar(registrar);
                    if (registrar.E) {
                        logger = appService.logger;
                        AppMeasurementService.requireLogger(logger);
                        logger.info.logMessage("Retrying trigger URI registration in foreground");
                        AppMeasurementService.requireRegistrar(registrar);
                        registrar.V();
                    }
                }

                SessionTimer sessionTimer = tracker.sessionTimer;
                ActivityTracker timerOwner = (ActivityTracker) sessionTimer.owner;
                timerOwner.requireInitialized();

                AppMeasurementService timerService = (AppMeasurementService) timerOwner.service;
                if (timerService.isMeasurementActive()) {
                    timerService.clock.getClass();
                    // Records wall-clock time from System.currentTimeMillis rather than the
                    // timestamp, and only while measurement is active.
                    sessionTimer.recordTime(System.currentTimeMillis());
                }
                break;
            }
            default: {
                ActivityTracker tracker = owner;
                tracker.requireInitialized();
                tracker.requireMainThread();

                AppMeasurementService service = (AppMeasurementService) tracker.service;
                ServiceLogger logger = service.logger;
                AppMeasurementService.requireLogger(logger);
                logger.info.log(timestamp, "Activity paused, time");

                ActivityTimerState state = tracker.timerState;
                ActivityTracker stateOwner = (ActivityTracker) state.owner;
                ((AppMeasurementService) stateOwner.service).clock.getClass();
                // The DelayedRunnable gets both the current wall-clock time and the event
                // timestamp. It is stored in pending before posting, so a resume inside the 2000
                // ms window can find it and remove it.
                long now = System.currentTimeMillis();
                DelayedRunnable delayedRunnable = new DelayedRunnable(state, now, timestamp);
                state.pending = delayedRunnable;
                stateOwner.handler.postDelayed(delayedRunnable, 2000L);

                // The pause timer is cancelled only when collection is enabled. Otherwise it keeps
                // running.
                if (service.config.isCollectionEnabled()) {
                    ActivityTiming timing = tracker.timing;
                    timing.pauseTimer.cancel();
                }
                break;
            }
        }
    }
}
