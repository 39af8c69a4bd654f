/*
 * Runs an action, chosen by actionId, when a notice is dismissed, with target cast to the type
 * that action expects.
 */
package unnamed;

import com.garmerex.arc.hzd.activities.MainActivity;
import com.garmerex.arc.hzd.activities.OnboardingActivity;

public final class NavigationAction extends DismissibleNotice {
    /**
     * 0 does nothing, 1 needs an OnboardingActivity target, and any other value needs a
     * WelcomeFragment target.
     */
    public final int actionId;
    public final Object target;

    public NavigationAction(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onDismissed() {
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0: {
                return;
            }
            case 1: {
                // Any target other than an OnboardingActivity fails this cast with
                // ClassCastException.
                OnboardingActivity onboardingActivity = (OnboardingActivity) obj;
                // The critical alerts screen is shown only after the notice is dismissed.
                onboardingActivity.showFragment(new CriticalAlertsFragment(), "CriticalAlertChannelUpdatesFragment");
                return;
            }
            default: {
                OnboardingActivity onboardingActivity2;
                // For ids other than 0 and 1, the target is treated as a WelcomeFragment and its
                // host activity is read.
                BaseActivity activity = ((WelcomeFragment) obj).getHostActivity();
                if (activity instanceof OnboardingActivity) {
                    onboardingActivity2 = (OnboardingActivity) activity;
                } else {
                    onboardingActivity2 = null;
                }
                if (onboardingActivity2 != null) {
                    return;
                }
                return;
            }
        }
    }
}
