/*
 * Decides at launch whether to show onboarding. A device whose settings already mark onboarding
 * complete goes straight to MainActivity, or to the app notice when a channel update is flagged.
 * Any other device gets the onboarding layout, starting with WelcomeFragment. Further screens are
 * added through showFragment, and finishOnboarding stores the completion flag that the launch
 * check reads before it opens MainActivity.
 */
package com.garmerex.arc.hzd.activities;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.AppNoticeHelper;

import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.DismissibleNotice;
import unnamed.NavigationAction;
import unnamed.SharedHelpers;
import unnamed.SwitchFunction2;
import unnamed.ViewFinder;
import unnamed.WelcomeFragment;

/**
 * The onboarding activity displays introduction screens until onboarding has been completed.
 */
public final class OnboardingActivity extends BaseActivity {
    // Navigation stuff
    public final NavigationAction stateController = new NavigationAction(1, this);
    /**
     * Guards the start-screen analytics event so that it is logged at most once per instance, and
     * only on a fresh start.
     */
    public boolean startScreenLogged;

    /**
     * The splash screen is installed before super.onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        SwitchFunction2 styleLambda = new SwitchFunction2(8);
        EdgeToEdge.enable(this, SystemBarStyle.auto(0, 0, styleLambda));

        DismissibleNotice x = stateController;
        // The activity is registered as a dismiss listener on stateController before any branch,
        // including the app-notice branch, which passes the controller on.
        x.registerDismissListener(this);

        // savedInstanceState is null only on a fresh launch, so recreating the activity, for
        // example after rotation, does not log the event again.
        if (!startScreenLogged && savedInstanceState == null) {
            Analytics.logEvent("App Start Screen");
            startScreenLogged = true;
        }

        // areEqual accepts null, so a missing onboarding setting counts as not complete.
        if (Intrinsics.areEqual(SharedHelpers.getSettingsPreferences(this).getString(
               "onboarding", null), "complete")) {
            if (SharedHelpers.getSettingsPreferences(this).getBoolean("channel_changes_update_needed", false)) {
                // In this branch no content view is set, and the activity is not finished here.
                AppNoticeHelper.callAndShowIfRequired(this, x);
                return;
            }

            startActivity(new Intent(this, MainActivity.class));
            this.finish();
            return;
        }

        View inflate = this.getLayoutInflater()
                .inflate(R.layout.activity_onboarding, null, false);

        FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(R.id.fragment_container, inflate);

        if (container == null) {
            String missingId = inflate.getResources().getResourceName(R.id.fragment_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        setContentView((ConstraintLayout) inflate);

        // On recreation the fragment manager restores the fragments already added, so the welcome
        // screen is added only on a fresh start, which avoids a duplicate.
        if (savedInstanceState == null) {
            showFragment(new WelcomeFragment(), null);
        }
    }

    /**
     * Marks onboarding as finished and redirects to {@link MainActivity}.
     */
    public final void finishOnboarding() {
        SharedPreferences prefs = SharedHelpers.getSettingsPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("onboarding", "complete");
        // apply writes the flag in the background but updates the in-memory preferences at once,
        // so the launch check sees "complete" on the next start.
        editor.apply();

        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    /**
     * Adds the fragment on top of the container without removing the current one. A non-null
     * backStackTag also puts the change on the back stack so that Back removes it, while null
     * makes it permanent.
     */
    public final void showFragment(BaseFragment fragment, String backStackTag) {
        if (backStackTag != null) {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, fragment, null);
            ft.addToBackStack(backStackTag);
            ft.commit();
            return;
        }
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_container, fragment, null);
        ft.commit();
    }
}
