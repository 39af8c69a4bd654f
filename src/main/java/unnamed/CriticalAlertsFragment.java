/*
 * Shows the critical-alerts notice during onboarding. onViewCreated binds the layout, applies
 * window insets and fills every text from Strings keys. It then wires the override and skip
 * buttons to FragmentClickListener, and the tag passed tells the two apart. markChannelUpdateSeen
 * clears the stored update-needed flag and ends onboarding, but only when the host is an
 * OnboardingActivity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.OnboardingActivity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;

public final class CriticalAlertsFragment extends BaseFragment {
    public final ActivityResultLauncher resultLauncher;

    public CriticalAlertsFragment() {
        super(R.layout.fragment_critical_alerts);
        ActivityResultContracts.StartActivityForResult resultContract = new ActivityResultContracts.StartActivityForResult();
        // The launcher is registered while the fragment is constructed, and AlertDetailsHolder
        // receives the activity result.
        this.resultLauncher = registerForResult(new AlertDetailsHolder(12, this), resultContract);
    }

    public final void markChannelUpdateSeen() {
        OnboardingActivity onboardingActivity;
        BaseActivity baseActivity = getHostActivity();
        // Any other host, or no host, leaves the flag untouched and does nothing.
        if (baseActivity instanceof OnboardingActivity) {
            onboardingActivity = (OnboardingActivity) baseActivity;
        } else {
            onboardingActivity = null;
        }
        if (onboardingActivity != null) {
            SharedPreferences settingsPreferences = SharedHelpers.getSettingsPreferences(onboardingActivity);
            // Throws if the settings preferences are unavailable, so the flag is never
            // half-written.
            Intrinsics.checkNotNull(settingsPreferences);
            SharedPreferences.Editor editorEdit = settingsPreferences.edit();
            editorEdit.putBoolean("channel_changes_update_needed", false);
            // apply() commits to memory at once and writes to disk asynchronously, so the cleared
            // flag is visible before onboarding finishes.
            editorEdit.apply();
            onboardingActivity.finishOnboarding();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CriticalAlertsBinding criticalAlertsBindingBind = CriticalAlertsBinding.bind(view);
        // The root container gets insets padding, and the content view below gets padding plus the
        // default horizontal margin.
        LinearLayout linearLayout = (LinearLayout) criticalAlertsBindingBind.container;
        InsetsPaddingListener edgePadding = new InsetsPaddingListener(0, 1);
        ViewCompat.setOnApplyWindowInsetsListener(linearLayout, edgePadding);
        ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) criticalAlertsBindingBind.content, new InsetsPaddingListener(getResources().getDimensionPixelSize(R.dimen.default_horizontal_padding), 0));
        TextView textView = criticalAlertsBindingBind.title;
        Strings strings = Strings.INSTANCE;
        textView.setText(Strings.getString("CRITICAL_ALERTS_UPDATE_NOTICE_TITLE"));
        textView.setTextAppearance(R.style.AndroidH2);
        ((TextView) criticalAlertsBindingBind.overrideTitle).setText(Strings.getString("CRITICAL_ALERTS_UPDATE_NOTICE_OVERRIDE_DND_TITLE"));
        criticalAlertsBindingBind.overrideSubtitle.setText(Strings.getString("CRITICAL_ALERTS_UPDATE_NOTICE_OVERRIDE_DND_SUBTITLE"));
        criticalAlertsBindingBind.pointOne.setText(Strings.getString("CRITICAL_ALERTS_UPDATE_NOTICE_OVERRIDE_DND_POINT_ONE"));
        criticalAlertsBindingBind.pointTwo.setText(Strings.getString("CRITICAL_ALERTS_UPDATE_NOTICE_OVERRIDE_DND_POINT_TWO"));
        Button button = criticalAlertsBindingBind.overrideButton;
        button.setText(Strings.getString("CRITICAL_ALERTS_UPDATE_NOTICE_OVERRIDE_DND_BUTTON"));
        // Tag 0 and tag 1 route the two buttons to different branches of the same listener class.
        button.setOnClickListener(new FragmentClickListener(this, 0));
        Button button2 = (Button) criticalAlertsBindingBind.skipButton;
        final int i = 1;
        button2.setText(Strings.getString("CRITICAL_ALERTS_UPDATE_NOTICE_SKIP_BUTTON"));
        button2.setOnClickListener(new FragmentClickListener(this, i));
    }
}
