/*
 * Runs one of two actions on its fragment when clicked, chosen by action. Action 0 opens the
 * system notification settings for this app through the fragment's launcher; any other value calls
 * dismissNotice.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final CriticalAlertsFragment2 fragment;
    public NotificationSettingsClickListener(CriticalAlertsFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                androidx.activity.result.ActivityResultLauncher referenceObserver = this.fragment.permissionLauncher;
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                Context context = this.fragment.getContext();
                // A detached fragment returns a null context, so the package extra is then null.
                intent.putExtra("android.provider.extra.APP_PACKAGE",
                        context != null ? context.getPackageName() : null);
                referenceObserver.launch(intent);
                return;
            }
            default: {
                this.fragment.dismissNotice();
                return;
            }
        }
    }
}
