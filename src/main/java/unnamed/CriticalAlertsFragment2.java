/*
 * Shows the critical-alerts notice screen. It fills the layout's texts from Strings keys, applies
 * window-inset padding, wires the allow and skip buttons, and gives the two bullet points and the
 * image spoken descriptions. Button clicks go to NotificationSettingsClickListener in modes 0 and
 * 1, and results from the launched activity come back through an AlertDetailsHolder callback.
 * dismissNotice records that the notice was seen and ends onboarding, but only when the host is
 * OnboardingActivity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.OnboardingActivity;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;

import kotlin.Pair;

public final class CriticalAlertsFragment2 extends BaseFragment {
    /**
     * Created once in the constructor with a StartActivityForResult contract; results are
     * delivered to an AlertDetailsHolder bound to this fragment.
     */
    public final ActivityResultLauncher permissionLauncher;

    @Override
    public final void onStart() {
        super.onStart();
    }

    public CriticalAlertsFragment2() {
        super(R.layout.fragment_critical_alerts);
        this.permissionLauncher = registerForResult(new AlertDetailsHolder(13, this), new ActivityResultContracts.StartActivityForResult());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView[] textViewArr = new TextView[2];
        CriticalAlertsBinding binding = CriticalAlertsBinding.bind(view);
        NestedScrollView scrollView = (NestedScrollView) binding.scrollView;
        // The scroll view and the content column get separate inset listeners, and the column's
        // listener is given the default horizontal padding dimension.
        InsetsPaddingListener scrollPadding = new InsetsPaddingListener(0, 1);
        ViewCompat.setOnApplyWindowInsetsListener(scrollView, scrollPadding);
        LinearLayout leftColumn = (LinearLayout) binding.contentLayout;
        ViewCompat.setOnApplyWindowInsetsListener(leftColumn, new InsetsPaddingListener(getResources().getDimensionPixelSize(R.dimen.default_horizontal_padding), 0));
        TextView title = binding.titleText;
        Strings strings = Strings.instance;
        title.setText(Strings.get("CRITICAL_ALERTS_NOTICE_TITLE"));
        // Event type 8 is a view-focused accessibility event, sent for the title.
        title.sendAccessibilityEvent(8);
        ((TextView) binding.dndTitleText).setText(Strings.get("CRITICAL_ALERTS_NOTICE_OVERRIDE_DND_TITLE"));
        binding.dndSubtitleText.setText(Strings.get("CRITICAL_ALERTS_NOTICE_OVERRIDE_DND_SUBTITLE"));
        (textViewArr[0] = binding.pointOneText).setText(Strings.get("CRITICAL_ALERTS_NOTICE_OVERRIDE_DND_POINT_ONE"));
        (textViewArr[1] = binding.pointTwoText).setText(Strings.get("CRITICAL_ALERTS_NOTICE_OVERRIDE_DND_POINT_TWO"));
        Button allowButton = binding.allowButton;
        allowButton.setText(Strings.get("CRITICAL_ALERTS_NOTICE_OVERRIDE_DND_BUTTON"));
        allowButton.setOnClickListener(new NotificationSettingsClickListener(this, 0));
        Button skipButton = (Button) binding.skipButton;
        skipButton.setText(Strings.get("CRITICAL_ALERTS_NOTICE_SKIP_BUTTON"));
        skipButton.setOnClickListener(new NotificationSettingsClickListener(this, 1));
        // Each bullet's description is its own text plus a hint filled with a 1-based INDEX and
        // the list size as TOTAL. For the second bullet that gives INDEX 2 and TOTAL 2.
        List<TextView> bulletViews = java.util.Arrays.asList(textViewArr);
        int index = 0;
        for (TextView textView2 : bulletViews) {
            int position = index + 1;
            // Throws only if the counter has wrapped negative through integer overflow; with two
            // entries it takes the values 0 and 1.
            if (index >= 0) {
                Strings bulletStrings = Strings.instance;
                textView2.setContentDescription(((Object) textView2.getText()) + ". " + Strings.getFormatted("CRITICAL_ALERTS_BULLETS_ACCESSIBILITY_HINT", new Pair<>("INDEX", String.valueOf(position)), new Pair<>("TOTAL", String.valueOf(bulletViews.size()))));
                index = position;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        View image = (ImageView) binding.image;
        Strings strings2 = Strings.instance;
        image.setContentDescription(Strings.get("CRITICAL_ALERTS_IMAGE_ACCESSIBILITY_HINT"));
    }

    /**
     * Does nothing when the host activity is missing or is not an OnboardingActivity. The flag is
     * saved with apply, which writes asynchronously, before onboarding is finished.
     */
    public final void dismissNotice() {
        OnboardingActivity onboardingActivity;
        BaseActivity hostActivity = getHostActivity();
        if (!(hostActivity instanceof OnboardingActivity)) {
            onboardingActivity = null;
        } else {
            onboardingActivity = (OnboardingActivity) hostActivity;
        }
        if (onboardingActivity != null) {
            onboardingActivity.getSharedPreferences("critical_alert_shared_pref", 0).edit().putBoolean("critical_alert_notice_seen", true).apply();
            onboardingActivity.finishOnboarding();
        }
    }
}
