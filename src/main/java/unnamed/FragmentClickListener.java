package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * The critical-alerts update notice's buttons: action 0 opens the app's notification settings,
 * any other action marks the update as seen.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final CriticalAlertsFragment fragment;
    public final int action;

    public FragmentClickListener(CriticalAlertsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", view.getContext().getPackageName());
            fragment.resultLauncher.launch(intent);
        } else {
            fragment.markChannelUpdateSeen();
        }
    }
}
