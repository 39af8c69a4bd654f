/*
 * Handles a click on a welcome screen choice: it stores the chosen channel and refreshes
 * locations. Only when the host is an OnboardingActivity does it then pick the next onboarding
 * step from two stored flags. It logs an analytics event last. The constructor fixes the host
 * activity, channel, event name and welcome fragment for the listener's lifetime.
 */
package com.garmerex.arc.hzd.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import com.garmerex.arc.hzd.activities.OnboardingActivity;
import com.garmerex.arc.hzd.lib.manager.LocationManager;

import unnamed.Analytics;
import unnamed.BannerParams;
import unnamed.BaseActivity;
import unnamed.CriticalAlertsFragment;
import unnamed.CriticalAlertsFragment2;
import unnamed.BaseActivity;
import unnamed.NavigationAction;
import unnamed.SharedHelpers;
import unnamed.Strings;
import unnamed.WelcomeFragment;

public final class ContextualClickListener implements View.OnClickListener {

    public final BaseActivity context;

    public final String channelName;

    public final String analyticsEvent;

    public final WelcomeFragment host;

    public ContextualClickListener(BaseActivity hostActivity, String string, String string2, WelcomeFragment welcomeFragment) {
        this.context = hostActivity;
        this.channelName = string;
        this.analyticsEvent = string2;
        this.host = welcomeFragment;
    }

    @Override
    public final void onClick(@NonNull View unused) {
        // The welcome fragment's accessibilityHelper is passed on as the callback for the app
        // notice sheet.
        final NavigationAction appNoticeCallback = this.host.accessibilityHelper;
        Strings.INSTANCE.setChannel(this.context.getApplicationContext(), this.channelName);
        Context appContext = this.context.getApplicationContext();
        LocationManager.refreshLocations(appContext);

        // Outside onboarding the navigation block is skipped, but the channel, location refresh
        // and analytics steps still run.
        OnboardingActivity activity = (this.context instanceof OnboardingActivity) ? (OnboardingActivity) this.context : null;
        if (activity != null) {

            // Until the critical alert notice has been seen, the app notice check runs and
            // CriticalAlertsFragment2 is shown. After that, a pending channel update shows
            // CriticalAlertsFragment, and otherwise onboarding finishes.
            boolean b = activity.getSharedPreferences("critical_alert_shared_pref", 0).getBoolean("critical_alert_notice_seen", false);
            if (!b) {
                BaseActivity baseActivity = (BaseActivity) this.context;
                AppNoticeBottomSheetFragment.callAndShowIfRequired(baseActivity, appNoticeCallback);
                activity.showFragment(new CriticalAlertsFragment2(), "CriticalAlertsFragment");
            } else {
                SharedPreferences settingsPreferences = SharedHelpers.getSettingsPreferences(activity);
                if (settingsPreferences.getBoolean("channel_changes_update_needed", false)) {
                    BaseActivity baseActivity2 = (BaseActivity) this.context;
                    AppNoticeBottomSheetFragment.callAndShowIfRequired(baseActivity2, appNoticeCallback);
                    activity.showFragment(new CriticalAlertsFragment(), "CriticalAlertChannelUpdatesFragment");
                } else {
                    activity.finishOnboarding();
                }
            }
        }

        // Logged after any navigation, with an empty parameter array.
        Analytics.logEvent(this.analyticsEvent, new BannerParams[0]);
    }
}
