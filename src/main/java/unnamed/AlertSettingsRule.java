package unnamed;

import android.content.Context;

import com.garmerex.alerts.v2.MonitoredLocation;

/**
 * Two of the location rules UserManager2.updateUserAlerts runs on every start: one always, one
 * (given a context) once onboarding is complete. Neither caller nor name tells what they change,
 * so until that is known they change nothing and ask for no update.
 */
public final class AlertSettingsRule implements LocationUpdateStrategy {
    public final Context context;

    public AlertSettingsRule() {
        this(null);
    }

    public AlertSettingsRule(Context context) {
        this.context = context;
    }

    @Override
    public final boolean shouldUpdate(MonitoredLocation location) {
        return false;
    }
}
