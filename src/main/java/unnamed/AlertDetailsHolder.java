package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

/**
 * One listener whose behaviour is chosen by kind: 2 passes a dismissed app notice on to its
 * DismissibleNotice; 12 and 13 handle the return from the notification settings on the two
 * critical-alerts notices.
 */
public final class AlertDetailsHolder implements FragmentResultListener, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public AlertDetailsHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // kind 2
        ((DismissibleNotice) target).onDismissed();
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 12:
                ((CriticalAlertsFragment) target).markChannelUpdateSeen();
                return;
            default:
                ((CriticalAlertsFragment2) target).dismissNotice();
        }
    }
}
