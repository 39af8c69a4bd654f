package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.garmerex.arc.hzd.R;

/**
 * Positive button of the app's confirmation dialogs; kind picks the action and fixes the types of
 * target and payload. Kind 1: the notification prompt of the alerts tab (target the fragment,
 * payload its activity, possibly null) opens this app's notification settings. Kind 2: the
 * first-aid redirect of the info tab (target the toolkit controller, payload the context) opens the
 * first-aid app, or its store page when it is not installed.
 */
public final class PositiveClick implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PositiveClick(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1: {
                FragmentActivity activity = (FragmentActivity) this.payload;
                // A detached fragment has no activity: the tap only closes the dialog.
                if (activity != null) {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                }
                return;
            }
            case 2: {
                Context context = (Context) this.payload;
                String packageName = context.getString(R.string.first_aid_app_package);
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                try {
                    context.startActivity(intent != null ? intent : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    // No store app: the store's web page is opened instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                return;
            }
            default:
                throw new IllegalArgumentException();
        }
    }
}
