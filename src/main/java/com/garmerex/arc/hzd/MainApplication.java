package com.garmerex.arc.hzd;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.garmerex.arc.hazard.lib.network.AlertsApiManager;
import com.garmerex.arc.hazard.lib.network.AppInfoApi;
import com.garmerex.arc.hazard.lib.network.BetaTestingAPIManager;
import com.garmerex.arc.hazard.lib.network.SharedServicesAPIManager;
import com.garmerex.arc.hazard.lib.network.ZendeskHelpCenterAPIManager;
import com.garmerex.arc.hzd.lib.manager.UserManager2;

import unnamed.AlertItems;
import unnamed.AppBroadcastReceiver;
import unnamed.Analytics;
import unnamed.BundleType;
import unnamed.LiveLocationHelper;
import unnamed.ManifestLoader;
import unnamed.MediaCache;
import unnamed.SeverityLevels;
import unnamed.Strings;

/**
 * The app: readies the texts, content and API clients before the first screen, starts the content
 * bundle's update, and holds the app-wide flags.
 */
public final class MainApplication extends Application {
    /** Whether the start-up work has run; cleared to have it run again. */
    public static boolean initialized;
    /** Set once the user dismisses the services banner; it stays hidden until the app restarts. */
    public static boolean servicesBannerDismissed;

    @Override
    public void onCreate() {
        super.onCreate();
        AppInfoApi.INSTANCE.init(this);
        AlertsApiManager.INSTANCE.init(this);
        ZendeskHelpCenterAPIManager.init(this);
        SharedServicesAPIManager.init(this);
        BetaTestingAPIManager.init(this);
        Strings.load(this);
        SeverityLevels.INSTANCE.reload(this);
        MediaCache.INSTANCE.loadBundleObject(this);
        Analytics.init(this);
        LiveLocationHelper.init(this);
        UserManager2.loadUser(this);
        createNotificationChannels();
        // The toolkit notifications' taps (an implicit broadcast, so registered while the app runs).
        ContextCompat.registerReceiver(this, new AppBroadcastReceiver(3, null), new IntentFilter("com.garmerex.hzd.toolkit"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        initialized = true;
        ManifestLoader.INSTANCE.download("manifest", this);
    }

    /**
     * The channels that MessageHelperService posts alerts to: one per alert category (a push with
     * sound "<category>.caf" goes to alert_<category>_0), and the default, other and silent ones.
     */
    private void createNotificationChannels() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("alert_0", getString(R.string.channel_alerts), NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(new NotificationChannel("alert_other_0", getString(R.string.channel_other_alerts), NotificationManager.IMPORTANCE_HIGH));
        NotificationChannel silent = new NotificationChannel("alert_silent", getString(R.string.channel_silent_alerts), NotificationManager.IMPORTANCE_LOW);
        silent.setSound(null, null);
        manager.createNotificationChannel(silent);
        for (AlertItems category : BundleType.ALERT_CATEGORIES.readAlertCategories(this).getData()) {
            manager.createNotificationChannel(new NotificationChannel("alert_" + category.getId() + "_0",
                    Strings.get(category.getName()), NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
