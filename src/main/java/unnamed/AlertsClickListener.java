/*
 * Handles taps on the alerts screen, with one listener class serving several buttons: the index
 * given at construction picks the action run in onClick. Index 0 logs an analytics event and opens
 * the learn-about-alerts dialog. Indexes 1 and 3 both open the feedback dialog. Index 2 logs a
 * location-add event and switches the host's bottom navigation to the locations tab. Any other
 * index hides the services banner and records the dismissal in a static application flag. Both
 * dialogs are shown on the fragment's parent fragment manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garmerex.arc.hzd.MainApplication;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.MainActivity;
import com.garmerex.arc.hzd.fragments.AlertsFragment;
import com.garmerex.arc.hzd.fragments.LearnAboutAlertsFragment;
import com.garmerex.arc.hzd.fragments.ZendeskFeedbackFragment;
import com.garmerex.arc.hzd.lib.views.ServicesStickyBannerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class AlertsClickListener implements View.OnClickListener {
    /**
     * Only 0 to 3 have their own case; any other value, negative ones included, runs the default
     * banner-dismissal branch.
     */
    public final int index;
    public final AlertsFragment fragment;

    public AlertsClickListener(AlertsFragment alertsFragment, int index) {
        this.index = index;
        this.fragment = alertsFragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity;
        int i = this.index;
        AlertsFragment alertsFragment = this.fragment;
        switch (i) {
            case 0:
                Analytics.logEvent("learn_about_alerts_button");
                new LearnAboutAlertsFragment().show(alertsFragment.getParentFragmentManager(), "LearnAboutAlertsFragment");
                return;
            case 1:
                FragmentManager s = alertsFragment.getParentFragmentManager();
                ZendeskFeedbackFragment zendeskFeedbackFragment = new ZendeskFeedbackFragment();
                Bundle bundle = new Bundle();
                // The "alert_id" key is put in with a null value rather than left out, so the
                // dialog always finds the key in its arguments.
                bundle.putString("alert_id", null);
                zendeskFeedbackFragment.setArguments(bundle);
                zendeskFeedbackFragment.show(s, "ZendeskFeedbackFragment");
                return;
            case 2:
                Analytics.logEvent("location_add_button",
                        new LocationAddMethodParams(LocationAddMethodParams.Method.ALERTS_TAB));
                BaseActivity n = alertsFragment.getHostActivity();
                // Only a MainActivity host has the bottom navigation; for any other host, or none,
                // the event is still logged but nothing else happens.
                if (n instanceof MainActivity) {
                    mainActivity = (MainActivity) n;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    LayoutBindings layoutBindings = mainActivity.binding;
                    if (layoutBindings != null) {
                        ((BottomNavigationView) layoutBindings.thirdView).setSelectedItemId(R.id.locationsFragment);
                        return;
                    } else {
                        // Reaching here means the activity's binding was never set; the Kotlin
                        // intrinsic throws UninitializedPropertyAccessException naming "binding",
                        // so the following throw is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 3:
                FragmentManager s2 = alertsFragment.getParentFragmentManager();
                ZendeskFeedbackFragment zendeskFeedbackFragment2 = new ZendeskFeedbackFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("alert_id", null);
                zendeskFeedbackFragment2.setArguments(bundle2);
                zendeskFeedbackFragment2.show(s2, "ZendeskFeedbackFragment");
                return;
            default:
                ShelfViewHolder shelfViewHolder = alertsFragment.binding;
                if (shelfViewHolder != null) {
                    ((ServicesStickyBannerView) shelfViewHolder.alertsBanner).setVisibility(8);
                }
                // The static flag is set even when the banner view could not be hidden, so the
                // dismissal is still recorded.
                MainApplication.servicesBannerDismissed = true;
                return;
        }
    }
}
