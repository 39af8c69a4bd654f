/*
 * Bundles an activity, an alert, a state listener, an item list and an item callback so that
 * filling the alert details screen can run later as a Runnable.
 */
package unnamed;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;

import java.util.List;

public final class AlertDetailsRunnable implements Runnable {
    public final AlertItems callback;
    public final Alert alert;
    public final AlertDetailsActivity activity;
    public final AlertState listener;
    public final List items;

    public AlertDetailsRunnable(AlertDetailsActivity alertDetailsActivity, Alert alert, AlertState listener, List items, AlertItems callback) {
        this.activity = alertDetailsActivity;
        this.alert = alert;
        this.listener = listener;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Forwards the stored values unchanged, with the last two populateUI flags fixed at true
        // and false.
        this.activity.populateUI(this.alert, this.listener, this.items, this.callback, true, false);
    }
}
