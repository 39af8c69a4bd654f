/*
 * Deferred step that writes a timestamp and session id into the crash-report log. Selector 0 only
 * re-posts the same work with selector 1 onto the core's background worker, so the write itself
 * always happens on that worker.
 */
package unnamed;

public final class DeferredTaskRunnable implements Runnable {
    public final CrashReportCore core;
    public final int selector;
    public final String sessionId;
    public final long timestamp;

    public DeferredTaskRunnable(CrashReportCore core, long timestamp, String sessionId, int selector) {
        this.selector = selector;
        this.core = core;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                CrashReportCore reportCore = this.core;
                // The new runnable carries the same core, timestamp and session id; only the
                // selector changes.
                reportCore.workers.background.submit(new DeferredTaskRunnable(reportCore, this.timestamp, this.sessionId, 1));
                return;
            default:
                com.google.firebase.crashlytics.internal.common.a controller = this.core.controller;
                ExceptionHandlerState handler = controller.n;
                // The write goes ahead when there is no handler or its handling flag is clear, and
                // is skipped while that flag is set.
                if (handler == null || !handler.handling.get()) {
                    ((LogStore) controller.i.m).writeToLog(this.timestamp, this.sessionId);
                    return;
                }
                return;
        }
    }
}
