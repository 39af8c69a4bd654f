package unnamed;

import android.view.View;

import com.garmerex.arc.hzd.fragments.LearnAboutAlertsFragment;

/**
 * Clicks of ConfigureAlertsFragment: 0 the top banner and 1 its close button both dismiss it;
 * 2 opens the "Learn about alerts" sheet.
 */
public final class ConfigureAlertsClickListener implements View.OnClickListener {
    public final ConfigureAlertsFragment fragment;
    public final int kind;

    public ConfigureAlertsClickListener(ConfigureAlertsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            new LearnAboutAlertsFragment().show(fragment.getParentFragmentManager(), "LearnAboutAlertsFragment");
        } else {
            fragment.dismissBanner();
        }
    }
}
