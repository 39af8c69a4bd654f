/*
 * Reports one activity lifecycle event to the measurement service. The constructor records the
 * event code, the activity and the tracker whose bridge holds the service. perform then looks the
 * service up through that bridge and passes it a screen description built from the activity,
 * stamped with the timestamp inherited from the base task. Codes 0 to 3 map to started, resumed,
 * paused and stopped, and every other code is reported as destroyed.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleTask extends BaseTask {
    public final int eventType;
    public final Activity activity;
    public final LifecycleTracker owner;

    public ActivityLifecycleTask(LifecycleTracker tracker, Activity activity, int i) {
        // The tracker's bridge is cast to AnalyticsBridge, so a tracker holding any other bridge
        // type throws ClassCastException here.
        super((AnalyticsBridge) tracker.bridge, true);
        this.eventType = i;
        this.owner = tracker;
        this.activity = activity;
    }

    @Override
    public final void perform() {
        // The service is read from the bridge when the task runs, not when it is built, and is
        // checked for null before each call.
        switch (this.eventType) {
            case 0:
                MeasurementService measurementService = ((AnalyticsBridge) this.owner.bridge).service;
                Preconditions.checkNotNull(measurementService);
                measurementService.onActivityStartedByScionActivityInfo(ScreenInfo.fromActivity(this.activity), this.timestamp);
                break;
            case 1:
                MeasurementService measurementService2 = ((AnalyticsBridge) this.owner.bridge).service;
                Preconditions.checkNotNull(measurementService2);
                measurementService2.onActivityResumedByScionActivityInfo(ScreenInfo.fromActivity(this.activity), this.timestamp);
                break;
            case 2:
                MeasurementService measurementService3 = ((AnalyticsBridge) this.owner.bridge).service;
                Preconditions.checkNotNull(measurementService3);
                measurementService3.onActivityPausedByScionActivityInfo(ScreenInfo.fromActivity(this.activity), this.timestamp);
                break;
            case 3:
                MeasurementService measurementService4 = ((AnalyticsBridge) this.owner.bridge).service;
                Preconditions.checkNotNull(measurementService4);
                measurementService4.onActivityStoppedByScionActivityInfo(ScreenInfo.fromActivity(this.activity), this.timestamp);
                break;
            default:
                MeasurementService measurementService5 = ((AnalyticsBridge) this.owner.bridge).service;
                Preconditions.checkNotNull(measurementService5);
                measurementService5.onActivityDestroyedByScionActivityInfo(ScreenInfo.fromActivity(this.activity), this.timestamp);
                break;
        }
    }
}
