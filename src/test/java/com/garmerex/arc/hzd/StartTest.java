/*
 * Robolectric tests that start the app's activities through AppTestSupport and check where each
 * start lands. The settings preference "onboarding" picks the route. While it is unset, a start
 * opens OnboardingActivity. Once it reads "complete", a start opens MainActivity with five bottom
 * tabs. Tests either write that flag directly with completeOnboarding or reach it by tapping
 * through the onboarding screens, and the last test drives the update snackbar through
 * AlertSource.updateFailed. AppTestSupport starts a server before each test and stops it after.
 */
package com.garmerex.arc.hzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garmerex.arc.hzd.activities.MainActivity;
import com.garmerex.arc.hzd.activities.OnboardingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AlertSource;
import unnamed.SharedHelpers;

/** The app's start: onboarding, language, the critical-alerts notice, the tabs and the update snackbar. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void server() throws Exception {
        // Paired with stopServer, which JUnit runs after each test even when the test fails.
        AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer();
    }


    /**
     * Writes the key and value that the onboarding screens store when they finish, as the Spanish
     * test checks, so the next start skips onboarding. commit writes at once, unlike apply, which
     * writes in the background, so the very next start already sees the flag.
     */
    private static void completeOnboarding() {
        SharedHelpers.getSettingsPreferences(AppTestSupport.context()).edit().putString("onboarding", "complete").commit();
    }

    @Test
    public void firstStartShowsWelcomeThenALaterStartOpensTheTabs() {
        // No flag is set yet, so the first start stays in onboarding and offers the language
        // cards.
        Activity first = AppTestSupport.start();
        assertTrue(first instanceof OnboardingActivity);
        assertTrue(AppTestSupport.visibleTexts(first.getWindow().getDecorView()).contains("English"));

        completeOnboarding();
        // This second start reads the flag written just above and goes straight to the tabs.
        Activity later = AppTestSupport.start();
        assertTrue(later instanceof MainActivity);
        // Tab titles in bar order, in the English strings.
        assertEquals(List.of("Locations", "Prepare", "Alerts", "Map", "Info"), AppTestSupport.tabTitles(later));
    }

    @Test
    public void spanishCardGivesSpanishTabsAndTheNoticeFinishesOnboarding() {
        AppTestSupport.start();
        AppTestSupport.tap("Español");
        // Choosing a language keeps the user in OnboardingActivity, now on the notice that the
        // skip button dismisses.
        Activity notice = AppTestSupport.topActivity();
        assertTrue(notice instanceof OnboardingActivity);
        AppTestSupport.tap("#skip_button");
        Activity main = AppTestSupport.topActivity();
        assertTrue(main instanceof MainActivity);
        // The Spanish choice carries into MainActivity's tab titles, in the same order as the
        // English ones.
        assertEquals(List.of("Ubicaciones", "Prepárate", "Alertas", "Mapa", "Información"), AppTestSupport.tabTitles(main));
        // Skipping the notice stores the same flag that completeOnboarding writes by hand.
        assertEquals("complete", SharedHelpers.getSettingsPreferences(main).getString("onboarding", null));
    }

    @Test
    public void englishCardAndTheNoticesAllowChoiceFinishOnboarding() {
        AppTestSupport.start();
        AppTestSupport.tap("English");
        Activity onboarding = AppTestSupport.topActivity();
        AppTestSupport.tap("#override_button");
        // The allow choice opens the system notification settings; coming back finishes onboarding.
        Intent settings = AppTestSupport.lastExternalIntent;
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // Robolectric hands the settings intent back to the onboarding activity as if the user had
        // returned with RESULT_OK. The activity that settle returns must then be MainActivity.
        org.robolectric.Shadows.shadowOf(onboarding).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(AppTestSupport.settle() instanceof MainActivity);
    }

    @Test
    public void eachTabCanBeSelectedAndExtrasOpenTheTabTheyName() {
        completeOnboarding();
        Activity main = AppTestSupport.start();
        BottomNavigationView bar = main.findViewById(R.id.tabLayout);
        // The ids run out of bar order and end on the Locations tab. Calling settle after each
        // selection lets the switch finish before the selected id is checked.
        for (int id : new int[] {R.id.prepareFragment, R.id.alertsFragment, R.id.mapFragment, R.id.infoFragment, R.id.locationsFragment}) {
            bar.setSelectedItemId(id);
            AppTestSupport.settle();
            assertEquals(id, bar.getSelectedItemId());
        }
        // Position 3 counts from zero in the bar order Locations, Prepare, Alerts, Map, Info, so
        // it opens the Map tab.
        Activity byPosition = AppTestSupport.start(new Intent(AppTestSupport.context(), MainActivity.class).putExtra("current_tab_position", 3));
        assertEquals(R.id.mapFragment, ((BottomNavigationView) byPosition.findViewById(R.id.tabLayout)).getSelectedItemId());
        // go_to_prepare picks the Prepare tab without giving any position.
        Activity prepare = AppTestSupport.start(new Intent(AppTestSupport.context(), MainActivity.class).putExtra("go_to_prepare", true));
        assertEquals(R.id.prepareFragment, ((BottomNavigationView) prepare.findViewById(R.id.tabLayout)).getSelectedItemId());
    }

    @Test
    public void updateFailedSnackbarShowsWhileTheUpdateHasFailed() {
        completeOnboarding();
        MainActivity main = (MainActivity) AppTestSupport.start();
        // The change reaches main.snackbar only after settle. isShownOrQueued also counts a
        // snackbar that is still waiting to appear.
        AlertSource.updateFailed.setValue(true);
        AppTestSupport.settle();
        assertTrue(main.snackbar.isShownOrQueued());
        // Clearing the failure takes the snackbar away again.
        AlertSource.updateFailed.setValue(false);
        AppTestSupport.settle();
        assertFalse(main.snackbar.isShownOrQueued());
    }
}
