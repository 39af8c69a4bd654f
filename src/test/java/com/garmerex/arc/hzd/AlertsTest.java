/*
 * Robolectric tests that drive the app as a user would, against a local HTTP server on port 8089
 * that each test starts and stops. Most tests first register a user with locations through
 * registerUser. They then open screens with alertsTab, tap and read views through the top window,
 * and use waitUntil for asynchronous loads. call reads and changes server state directly, to post
 * alerts or check what the app sent. Push tests feed messages straight into MessageHelperService
 * and read the shadow NotificationManager.
 */
package com.garmerex.arc.hzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.garmerex.alerts.v2.LocationSettingFeed;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationOption;
import com.garmerex.alerts.v2.MonitoredLocationSetting;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;
import com.garmerex.arc.hzd.activities.ImSafeActivity;
import com.garmerex.arc.hzd.lib.MessageHelperService;
import com.garmerex.arc.hzd.viewmodels.ZendeskFeedbackViewModel;
import com.garmerex.arc.hzd.lib.manager.UserManager2;
import com.garmerex.geojson.Point;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.EncryptedFileUtils;
import unnamed.SharedHelpers;

/** The Alerts tab, alert details and settings, push alerts, learn about alerts and I'm safe. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    /**
     * Runs before each test. The keystore provider is installed here as well as in every start(),
     * because some tests write encrypted files before the first start().
     */
    @Before
    public void server() throws Exception {
        AppTestSupport.startServer();
        standin.AndroidKeyStoreProvider.install();
    }

    @After
    public void stopServer() {
        // Stopping after each test frees port 8089 for the next test's server.
        AppTestSupport.stopServer();
    }

    /**
     * A user registered on the server with one device and locations at (lon, lat) pairs, with hurricane (1) and flood (2)
     * alerts on, saved as an earlier run left it.
     */
    private static User registerUser(double... lonLat) throws Exception {
        return registerUser(new int[] {1, 2}, lonLat);
    }

    /** The same, with only the given alert events on. */
    private static User registerUser(int[] events, double... lonLat) throws Exception {
        User user = new User();
        String[] names = {"Home", "Work"};
        // lonLat is read in pairs, longitude first: (-80.3, 25.7, -95.37, 29.76) makes Home and
        // then Work. names has two entries, so a third pair would index past it. No values gives a
        // user without locations, as alertsTabEmptyStates needs.
        for (int i = 0; i < lonLat.length; i += 2) {
            ArrayList<MonitoredLocationSetting> settings = new ArrayList<>();
            // One setting per event passed in, each notifying with sound. An event left out gets
            // no setting, which is how a location has that event off.
            for (int event : events) {
                MonitoredLocationSetting setting = new MonitoredLocationSetting();
                setting.setEvent(event);
                setting.setFeeds(List.of(new LocationSettingFeed("nws", "eng")));
                setting.setNotify(true);
                setting.setSeverity(0.0);
                setting.setSound(true);
                settings.add(setting);
            }
            user.getLocations().add(new MonitoredLocation(names[i / 2], names[i / 2], "", new Point(lonLat[i], lonLat[i + 1]),
                    new MonitoredLocationOption(), settings, new ArrayList<>()));
        }
        // Marked complete, start() goes past onboarding; cardOpensDetailsInTheChosenLanguage
        // writes "new" after this to see it.
        SharedHelpers.getSettingsPreferences(AppTestSupport.context()).edit().putString("onboarding", "complete").commit();
        // The shared helper adds device device-1, creates the user on the server, and saves and
        // loads it in the app; the returned user carries the server's id.
        return AppTestSupport.registerUser(user);
    }

    private static String call(String method, String path, String body) throws Exception {
        // Requests go to the alerts API on the same server, authorised as device-1, the device
        // registerUser adds.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/alerts/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Api-Key", "local-alerts-key");
        c.setRequestProperty("Authorization", "Device device-1");
        // Output is enabled only when there is a body, so GET sends none; setDoOutput must come
        // before getOutputStream.
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response completes the request; a status of 400 or more makes getInputStream
        // throw, so a failed call ends as an exception.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Posts an alert for a zone, in force from daysAgo days ago for two more days. */
    private static void postAlert(String zone, int event, String headline, int daysAgo) throws Exception {
        // For daysAgo 364 the created, effective, scraped and updated stamps all lie 364 days
        // back, while the expiry lies two days ahead.
        String from = time(-daysAgo);
        // The JSON is joined without escaping, so zone and headline must hold no quotes or
        // backslashes. The headline also fills both descriptions, with " text" added to the
        // content's.
        call("POST", "alerts/", "{\"event\": " + event + ", \"category\": " + event + ", \"feed\": \"nws\", \"language\": \"eng\","
                + " \"severity\": 3, \"certainty\": 3, \"affected_zones\": [\"" + zone + "\"], \"description\": \"" + headline + "\","
                + " \"content\": [{\"language\": \"eng\", \"headline\": \"" + headline + "\", \"description\": \"" + headline + " text\"}],"
                + " \"timestamps\": {\"effective\": \"" + from + "\", \"created\": \"" + from + "\", \"scraped\": \"" + from + "\","
                + " \"updated\": \"" + from + "\", \"expires\": \"" + time(2) + "\"}}");
    }

    private static String time(int days) {
        // Days are multiplied as a long because 364 × 86_400_000 ms is about 31.4 billion, past
        // int's range. The Z writes the zone as a numeric offset such as -0500.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    private static Activity alertsTab() {
        // start() clears the activity stack, so each call begins on a fresh main screen, and the
        // main activity is returned. The Alerts tab is the view inside the bottom bar with that
        // menu item's id.
        Activity main = AppTestSupport.start();
        AppTestSupport.tap(((ViewGroup) main.findViewById(R.id.tabLayout)).findViewById(R.id.alertsFragment));
        return main;
    }

    private static View root() {
        // When a dialog is showing over the top activity, texts and taps see its views instead of
        // the screen beneath it.
        return AppTestSupport.topWindow();
    }

    private static List<String> texts() {
        return AppTestSupport.visibleTexts(root());
    }

    private static void tapOnTop(String spec) {
        // Unlike AppTestSupport.tap(String), which searches only the top activity's window, this
        // reaches views in dialogs. A missing view fails with the texts shown.
        View view = AppTestSupport.find(root(), spec);
        assertTrue("No view " + spec + " on " + texts(), view != null);
        AppTestSupport.tap(view);
    }

    @Test
    public void alertsTabGroupsTodaysAndOlderAlerts() throws Exception {
        registerUser(-80.3, 25.7);
        // 52 weeks ago: the same week of the year, but a year ago.
        postAlert("FLC086", 2, "Coastal Flood Watch", 364);
        alertsTab();
        AppTestSupport.waitUntil(() -> texts().contains("Older"));
        List<String> shown = texts();
        int today = shown.indexOf("Today");
        int older = shown.indexOf("Older");
        // indexOf matches whole texts, in screen order. Today must be found and Older must lie
        // below it. A Hurricane Warning card must lie below Today and a Flood Warning card below
        // Older; any of these missing gives -1 and fails.
        assertTrue(shown.toString(), today >= 0 && shown.indexOf("Hurricane Warning") > today && shown.indexOf("Flood Warning") > older && older > today);
    }

    @Test
    public void alertsTabEmptyStates() throws Exception {
        // This location is expected to have no alerts, which gives the No alerts state and its
        // explanation.
        registerUser(-90.07, 29.95);
        alertsTab();
        AppTestSupport.waitUntil(() -> texts().contains("No alerts"));
        assertTrue(texts().contains("There are no alerts for your locations right now."));

        // A second user, with no locations, replaces the first. alertsTab restarts the app into
        // the add-location state, whose button must switch the bottom bar to Locations.
        registerUser();
        Activity main = alertsTab();
        AppTestSupport.waitUntil(() -> texts().contains("Add location"));
        AppTestSupport.tap("Add location");
        assertEquals(R.id.locationsFragment, ((BottomNavigationView) main.findViewById(R.id.tabLayout)).getSelectedItemId());
    }

    @Test
    public void pullingDownFetchesANewlyPostedAlert() throws Exception {
        registerUser(-95.37, 29.76);
        Activity main = alertsTab();
        AppTestSupport.waitUntil(() -> texts().contains("Flood Warning"));
        // It is checked at once, with no idling in between, so the card can appear only later,
        // through the pull-down refresh.
        postAlert("TXC201", 1, "Hurricane Warning", 0);
        assertFalse(texts().contains("Hurricane Warning"));
        // The drag goes to the first shown SwipeRefreshLayout under the main window.
        AppTestSupport.pullDown(main.getWindow().getDecorView());
        AppTestSupport.waitUntil(() -> texts().contains("Hurricane Warning"));
    }

    @Test
    public void aPlaceGetsNoAlertOfAnEventItHasOffUntilItsSettingsTurnItOn() throws Exception {
        // An earlier run knew both events, so none is new to turn on when the user loads (written first: loading
        // starts the update).
        EncryptedFileUtils.saveEncryptedFile("[1,2]".getBytes(StandardCharsets.UTF_8), "alert_event_ids_file_phrase",
                new java.io.File(AppTestSupport.context().getFilesDir(), "alert_event_ids.bin"));
        // Only flood (2) is on, so the hurricane alert posted next for this zone stays hidden
        // while Flood Warning shows.
        registerUser(new int[] {2}, -95.37, 29.76);
        postAlert("TXC201", 1, "Hurricane Warning", 0);
        Activity main = alertsTab();
        AppTestSupport.waitUntil(() -> texts().contains("Flood Warning"));
        assertFalse(texts().contains("Hurricane Warning"));

        // Home's alert settings are opened through the Locations tab. Hurricane is tapped through
        // the top window because the event list sits in a dialog, which is dismissed before the
        // settings activity is finished.
        AppTestSupport.tap(((ViewGroup) main.findViewById(R.id.tabLayout)).findViewById(R.id.locationsFragment));
        AppTestSupport.tap("Home");
        AppTestSupport.tap("Alert settings");
        tapOnTop("Hurricane");
        AppTestSupport.topDialog().dismiss();
        // finish() only marks the activity; the settle inside the next tap takes it down, so the
        // Alerts tab is tapped on main.
        AppTestSupport.topActivity().finish();
        AppTestSupport.tap(((ViewGroup) main.findViewById(R.id.tabLayout)).findViewById(R.id.alertsFragment));
        AppTestSupport.waitUntil(() -> texts().contains("Hurricane Warning"));
    }

    @Test
    public void cardOpensDetailsInTheChosenLanguage() throws Exception {
        registerUser(-80.3, 25.7);
        // This overwrites registerUser's complete mark, so start() shows onboarding: Español picks
        // the language and the skip button leads on to the main screen.
        SharedHelpers.getSettingsPreferences(AppTestSupport.context()).edit().putString("onboarding", "new").commit();
        AppTestSupport.start();
        AppTestSupport.tap("Español");
        AppTestSupport.tap("#skip_button");
        // After onboarding, the main screen is a new top activity, so its tab bar is looked up
        // there.
        AppTestSupport.tap(((ViewGroup) AppTestSupport.topActivity().findViewById(R.id.tabLayout)).findViewById(R.id.alertsFragment));
        AppTestSupport.waitUntil(() -> texts().contains("Hurricane Warning"));
        AppTestSupport.tap("Hurricane Warning");
        AppTestSupport.waitUntil(() -> AppTestSupport.topActivity() instanceof AlertDetailsActivity);
        String shown = String.join("\n", texts());
        // The headline and description must be in Spanish, separated by a blank line, with the
        // original-text label, while Get ready to leave stays in English.
        assertTrue(shown, shown.contains("Aviso de huracán\n\nSe esperan condiciones de huracán dentro de 36 horas.") && shown.contains("Texto original:"));
        assertTrue(shown, shown.contains("Get ready to leave"));
        assertTrue(AppTestSupport.find(root(), "#map_container").getVisibility() == View.VISIBLE);
    }

    @Test
    public void alertSettingsAreKeptAndReachTheServer() throws Exception {
        User user = registerUser(-80.3, 25.7);
        alertsTab();
        AppTestSupport.waitUntil(() -> texts().contains("Hurricane Warning"));
        AppTestSupport.tap("Hurricane Warning");
        AppTestSupport.waitUntil(() -> texts().contains("Edit alert settings"));
        // The first row opens that location's settings, where the sound switch is turned off and
        // saved.
        AppTestSupport.tap(((ViewGroup) AppTestSupport.find(root(), "#alert_locations_settings_list")).getChildAt(0));
        tapOnTop("#notify_with_sounds_switch");
        tapOnTop("Save");
        // Polls the server until event 1's setting shows sound false. A BooleanSupplier cannot
        // throw checked exceptions, so a failed request becomes an AssertionError and is not
        // retried.
        AppTestSupport.waitUntil(() -> {
            try {
                return call("GET", "users/" + user.getId() + "/", null).contains("{\"class\":\"Setting\",\"event\":1,\"feeds\":[{\"code\":\"nws\",\"language\":\"eng\"}],\"notify\":true,\"severity\":1,\"sound\":false}");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        AppTestSupport.waitUntil(() -> !texts().contains("Save"));
        // A restart: the screens are gone and the user is read again as the app reads it at start.
        AppTestSupport.topActivity().finishAffinity();
        // settle pauses, stops and destroys each finished activity. The cache is then set to a
        // fresh User, so the id check passes only once loadUser has read the saved user back.
        AppTestSupport.settle();
        UserManager2.INSTANCE.getUserCache().setValue(new User());
        UserManager2.loadUser(AppTestSupport.context());
        AppTestSupport.waitUntil(() -> !UserManager2.getCachedUser().getId().isEmpty());
        alertsTab();
        AppTestSupport.waitUntil(() -> texts().contains("Hurricane Warning"));
        AppTestSupport.tap("Hurricane Warning");
        AppTestSupport.waitUntil(() -> texts().contains("Edit alert settings"));
        AppTestSupport.tap(((ViewGroup) AppTestSupport.find(root(), "#alert_locations_settings_list")).getChildAt(0));
        // After the reload, sound must still be off and notifications still on.
        assertFalse(((android.widget.Checkable) AppTestSupport.find(AppTestSupport.find(root(), "#notify_with_sounds_switch"), "#switch_button")).isChecked());
        assertTrue(((android.widget.Checkable) AppTestSupport.find(AppTestSupport.find(root(), "#send_notifications_switch"), "#switch_button")).isChecked());
    }

    @Test
    public void pushAlertNotificationOpensItsDetailsOverTheAlertsTab() throws Exception {
        registerUser(-95.37, 29.76);
        // The single notification posted must show the message's text.
        MessageHelperService service = Robolectric.setupService(MessageHelperService.class);
        service.onMessageReceived(new RemoteMessage.Builder("hazards@fcm").addData("type", "alert")
                .addData("id", "b42d6f0e913a8c75").addData("message", "Flood Warning for Harris County").addData("sound", "2.caf").build());
        NotificationManager manager = (NotificationManager) AppTestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Flood Warning for Harris County", notification.extras.getString(Notification.EXTRA_TEXT));

        // The content intent carries two activities. The first is started with start(), which
        // clears the stack, and the second is started from it, so details open over main with the
        // Alerts tab selected.
        Intent[] opened = Shadows.shadowOf(notification.contentIntent).getSavedIntents();
        Activity main = AppTestSupport.start(opened[0]);
        main.startActivity(opened[1]);
        AppTestSupport.waitUntil(() -> AppTestSupport.topActivity() instanceof AlertDetailsActivity && texts().contains("Flood Warning"));
        assertTrue(texts().toString(), String.join("\n", texts()).contains("Flooding is occurring along bayous after heavy rain."));
        assertEquals(R.id.alertsFragment, ((BottomNavigationView) main.findViewById(R.id.tabLayout)).getSelectedItemId());
    }

    @Test
    public void anAlertThatCannotBeShownInFullIsLoggedForTheHelpDesk() throws Exception {
        // The user watches only Miami: a Harris County alert shows, and its missing location is logged with its region.
        registerUser(-80.19, 25.76);
        // The log is read after each failing open.
        java.io.File log = new java.io.File(AppTestSupport.context().getFilesDir(), "logs/alert_details_errors.log");
        // Details are opened directly by alert id, with no list behind them.
        AppTestSupport.start(new Intent(AppTestSupport.context(), AlertDetailsActivity.class).putExtra("alertId", "b42d6f0e913a8c75"));
        AppTestSupport.waitUntil(() -> texts().contains("Flood Warning"));
        String logged = new String(java.nio.file.Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(logged, logged.contains("No matching user location found") && logged.contains("\"alertRegion\":{"));
        // An alert the server doesn't have: its status code is logged.
        AppTestSupport.start(new Intent(AppTestSupport.context(), AlertDetailsActivity.class).putExtra("alertId", "0000000000000000"));
        // The wait ends once the file is longer than the first read; only the text after that
        // point is checked, so the 404 entry is tested apart from the first one.
        AppTestSupport.waitUntil(() -> log.length() > logged.length());
        String more = new String(java.nio.file.Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).substring(logged.length());
        assertTrue(more, more.contains("fetch alert details") && more.contains("\"apiErrorCode\":404"));
    }

    @Test
    public void learnAboutAlertsListsCategoriesAndAnEventsDescription() throws Exception {
        registerUser(-80.3, 25.7);
        alertsTab();
        AppTestSupport.tap("Learn about alerts");
        // The learn screen must show exactly the title and the two categories, in order.
        assertEquals(List.of("Learn about alerts", "Hurricane", "Flood"), texts());
        tapOnTop("Hurricane");
        assertTrue(texts().contains("Hurricane Warning"));
        tapOnTop("Hurricane Warning");
        assertEquals(List.of("Hurricane Warning", "Hurricane-force winds are expected in your area within 36 hours."), texts());
    }

    @Test
    public void reportingAProblemWithAnAlertSendsATicketWithItsId() throws Exception {
        registerUser(-80.3, 25.7);
        alertsTab();
        AppTestSupport.waitUntil(() -> texts().contains("Hurricane Warning"));
        AppTestSupport.tap("Hurricane Warning");
        AppTestSupport.waitUntil(() -> texts().contains("Report a problem with this alert"));
        AppTestSupport.tap("Report a problem with this alert");
        // The sheet is found by its tag on the details activity. A ViewModelProvider on that
        // fragment returns the sheet's own ViewModel, so the test sees the state the sheet uses.
        androidx.fragment.app.Fragment sheet = ((AlertDetailsActivity) AppTestSupport.topActivity()).getSupportFragmentManager().findFragmentByTag("ZendeskFeedbackFragment");
        ZendeskFeedbackViewModel model = new ViewModelProvider(sheet).get(ZendeskFeedbackViewModel.class);
        // The sheet loads the alert from the server while the user types.
        AppTestSupport.waitUntil(() -> model.getStateFlow().getValue().getAlert() != null);
        // Each pair is an input's wrapper id and the text to type into the wrapper's
        // input_edit_text box.
        String[][] fields = {{"#input_name", "Ann"}, {"#input_email", "ann@example.org"}, {"#input_comment", "Wrong county"}};
        for (String[] field : fields) {
            ((EditText) AppTestSupport.find(AppTestSupport.find(root(), field[0]), "#input_edit_text")).setText(field[1]);
        }
        tapOnTop("#button_submit");
        // A toast marks the end of the submit. The server's ticket list must then hold the comment
        // and that custom-field entry.
        AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/shared/zendesk/tickets").openConnection();
        c.setRequestProperty("Authorization", "test");
        String tickets = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(tickets, tickets.contains("\"comment\":\"Wrong county\"") && tickets.contains("{\"id\":4420248567825,\"value\":\"7c1e9a52d0b34f3e\"}"));
    }

    private static Activity imSafe() throws Exception {
        AppTestSupport.installShareTarget();
        alertsTab();
        AppTestSupport.waitUntil(() -> texts().contains("Hurricane Warning"));
        AppTestSupport.tap("Hurricane Warning");
        AppTestSupport.waitUntil(() -> texts().contains("I'm safe"));
        AppTestSupport.tap("I'm safe");
        assertTrue(AppTestSupport.topActivity() instanceof ImSafeActivity);
        return AppTestSupport.topActivity();
    }

    private static String send(Activity imSafe) {
        // Tapping the first entry of app_container starts a SEND intent, which settle follows to
        // ShareTarget; the message is read from that intent's text extra.
        AppTestSupport.tap(((ViewGroup) imSafe.findViewById(R.id.app_container)).getChildAt(0));
        AppTestSupport.waitUntil(() -> AppTestSupport.topActivity() instanceof AppTestSupport.ShareTarget);
        Intent sent = AppTestSupport.topActivity().getIntent();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        return sent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void imSafeSendsTheMessageWithSignatureAndKeepsIt() throws Exception {
        registerUser(-80.3, 25.7);
        Activity first = imSafe();
        ((EditText) first.findViewById(R.id.message_edit_text)).setText("At the shelter");
        // The typed text is sent with a space and the parenthesised signature added.
        assertEquals("At the shelter (Sent from my emergency app)", send(first));
        // Leaving the screen (the system destroys it) keeps the message.
        first.finish();
        // The destroy callback is run as well as finish(), so the text is checked after a full
        // teardown.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(first);
        AppTestSupport.settle();

        Activity again = imSafe();
        assertEquals("At the shelter", ((EditText) again.findViewById(R.id.message_edit_text)).getText().toString());
        ((EditText) again.findViewById(R.id.message_edit_text)).setText("  ");
        assertEquals("I'm safe. (Sent from my emergency app)", send(again));
    }

    @Test
    public void eachCardNamesTheLocationInsideItsAlertsRegion() throws Exception {
        // Each card is followed, in screen order, by the name of the location inside its region:
        // Hurricane Warning by Home, Flood Warning by Work.
        registerUser(-80.3, 25.7, -95.37, 29.76);
        alertsTab();
        AppTestSupport.waitUntil(() -> texts().contains("Hurricane Warning") && texts().contains("Flood Warning"));
        List<String> shown = texts();
        assertEquals("Home", shown.get(shown.indexOf("Hurricane Warning") + 1));
        assertEquals("Work", shown.get(shown.indexOf("Flood Warning") + 1));
    }

    @Test
    public void pushChannelFollowsTheSoundAndIncompleteMessagesAreDropped() {
        MessageHelperService service = Robolectric.setupService(MessageHelperService.class);
        NotificationManager manager = (NotificationManager) AppTestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE);
        String[] sounds = {null, "push_default.caf", "1.caf", "7.caf", "siren.caf"};
        List<String> channels = new ArrayList<>();
        for (String sound : sounds) {
            // Clearing before each message leaves only that message's notification at index 0.
            manager.cancelAll();
            RemoteMessage.Builder message = new RemoteMessage.Builder("hazards@fcm").addData("type", "alert").addData("id", "a1").addData("message", "Alert");
            service.onMessageReceived((sound == null ? message : message.addData("sound", sound)).build());
            channels.add(Shadows.shadowOf(manager).getAllNotifications().get(0).getChannelId());
        }
        // No sound gives alert_silent and 1.caf gives alert_1_0, while push_default.caf, 7.caf and
        // siren.caf all give alert_other_0.
        assertEquals(List.of("alert_silent", "alert_other_0", "alert_1_0", "alert_other_0", "alert_other_0"), channels);

        manager.cancelAll();
        // An alert without message text, and a survey message, must both post nothing.
        service.onMessageReceived(new RemoteMessage.Builder("hazards@fcm").addData("type", "alert").addData("id", "a2").build());
        service.onMessageReceived(new RemoteMessage.Builder("hazards@fcm").addData("type", "survey").addData("id", "a3").addData("message", "Hi").build());
        assertTrue(Shadows.shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void imSafeWithLocationAddsTheAddressOrSaysThereIsNone() throws Exception {
        // Permission is granted but no location is known yet, so the first send goes without one
        // and a toast says so.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        registerUser(-80.3, 25.7);
        Activity first = imSafe();
        AppTestSupport.tap("Include my location");
        ((EditText) first.findViewById(R.id.message_edit_text)).setText("At home");
        assertEquals("At home (Sent from my emergency app)", send(first));
        assertEquals("We couldn't get your location, so your message will be sent without it.", ShadowToast.getTextOfLatestToast());
        first.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(first);

        // After a GPS fix, the next screen keeps the earlier text and adds the place for these
        // coordinates after My location:.
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(25.7907);
        position.setLongitude(-80.1300);
        Shadows.shadowOf((LocationManager) AppTestSupport.context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(position);
        assertEquals("At home My location: Miami Beach, FL, USA (Sent from my emergency app)", send(imSafe()));
    }

    @Test
    public void aNewPushTokenReachesTheServersDevice() throws Exception {
        User user = registerUser(-80.3, 25.7);
        // The renewed token must reach the server's record of this device.
        Robolectric.setupService(MessageHelperService.class).onNewToken("fcm-renewed");
        AppTestSupport.waitUntil(() -> {
            try {
                return call("GET", "users/" + user.getId() + "/", null).contains("\"token\":\"fcm-renewed\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The update goes on (alerts, save) after the server has the token; it ends within this test.
        AppTestSupport.waitUntil(() -> kotlin.sequences.SequencesKt.none(kotlinx.coroutines.JobKt.getJob(UserManager2.INSTANCE.getScope().getCoroutineContext()).getChildren()));
        // The wait above ends when the UserManager2 scope's job has no children left. settle then
        // runs what they posted to the main thread before the cached device is read.
        AppTestSupport.settle();
        assertEquals("fcm-renewed", UserManager2.getCachedUser().getDevices().get(0).getToken());
    }
}
