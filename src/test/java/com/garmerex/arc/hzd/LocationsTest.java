/*
 * Robolectric tests drive the Locations tab through the app's own managers against a local test
 * server, checking both on-screen texts and the server's JSON copy of the user. Before each test,
 * server() resets the cached user and live-location state, starts the server and marks onboarding
 * complete; stopServer() shuts the server down afterwards. Most tests begin with
 * startRegistered(), then poll with AppTestSupport.waitUntil, because adding, syncing and deleting
 * finish asynchronously. serverUser and serverLocations read back what the server holds,
 * authorizing as the user's first device, so a registered user with at least one device must exist
 * before they are called.
 */
package com.garmerex.arc.hzd;

import static com.garmerex.arc.hzd.AppTestSupport.screenTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.SearchView;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.lib.manager.LiveLocationManager;
import com.garmerex.arc.hzd.lib.manager.UserManager2;
import com.garmerex.arc.hzd.activities.LocationDetailsActivity;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.LiveLocationHelper;
import unnamed.NewLocation;
import unnamed.SharedHelpers;

/** The Locations tab: registration, place search, add, details, delete and live location. */
@RunWith(RobolectricTestRunner.class)
public class LocationsTest {
    @Before
    public void server() throws Exception {
        // Setting an empty User makes every test start unregistered, because startRegistered waits
        // for a non-empty id; a user left in the cache by an earlier test would otherwise satisfy
        // that wait at once.
        UserManager2.INSTANCE.getUserCache().setValue(new User());
        // Resets the live-location state shared across tests, so a Disabled state left by the
        // live-location test does not carry into the next one.
        LiveLocationHelper.enabledState.setValue(LiveLocationManager.EnabledState.Unknown);
        AppTestSupport.startServer();
        // commit() writes synchronously, so the onboarding flag is stored before any test starts
        // the app.
        SharedHelpers.getSettingsPreferences(AppTestSupport.context()).edit().putString("onboarding", "complete").commit();
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer();
    }

    /** Starts the app and waits until the user is registered. */
    private static User startRegistered() throws InterruptedException {
        AppTestSupport.start();
        // Checks the id as well as the cached user, because the cache already holds the empty User
        // from server() until registration replaces it.
        AppTestSupport.waitUntil(() -> UserManager2.getCachedUser() != null && !UserManager2.getCachedUser().getId().isEmpty());
        return UserManager2.getCachedUser();
    }

    /** The user as the stand-in server holds it. */
    private static JsonObject serverUser(User user) throws Exception {
        // Builds the request from the user's id and the first device's identifier, so it throws if
        // the user has no devices yet.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/alerts/users/" + user.getId() + "/").openConnection();
        connection.setRequestProperty("X-Api-Key", "local-alerts-key");
        connection.setRequestProperty("Authorization", "Device " + user.getDevices().get(0).getIdentifier());
        try (InputStream in = connection.getInputStream()) {
            // Reads the whole body as UTF-8 and parses it as one JSON object; a response that is
            // not an object throws.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The texts of the last toast the app showed. */
    private static List<String> toast() {
        // Returns an empty list when no toast has been shown, so contains() checks inside
        // waitUntil simply stay false instead of throwing.
        return ShadowToast.getLatestToast() == null ? List.of() : AppTestSupport.visibleTexts(ShadowToast.getLatestToast().getView());
    }

    private static View root() {
        // Uses the decor view of whichever activity is on top, so lookups follow the screen the
        // last tap opened.
        return AppTestSupport.topActivity().getWindow().getDecorView();
    }

    private static SearchView searchView() {
        return (SearchView) AppTestSupport.find(root(), "#search_view");
    }

    /** Opens the search from the Locations tab and types the text. */
    private static void search(String text) {
        AppTestSupport.tap("#button_add_location");
        // Passing false leaves the query unsubmitted; the callers then wait for results to appear
        // from the typed text alone.
        searchView().setQuery(text, false);
    }

    private static JsonArray serverLocations(User user) {
        try {
            return serverUser(user).getAsJsonArray("locations");
        } catch (Exception e) {
            // Rethrows as an unchecked AssertionError, so callers and the lambdas passed to
            // waitUntil need not handle checked exceptions, and a failed read fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstStartRegistersTheUserAndDeviceAndARestartReusesIt() throws Exception {
        User user = startRegistered();
        String device = user.getDevices().get(0).getIdentifier();
        assertNotNull(device);
        JsonObject onServer = serverUser(user);
        assertEquals(device, onServer.getAsJsonArray("devices").get(0).getAsJsonObject().get("identifier").getAsString());
        // Checks only the token's prefix, so the identifier must match exactly while the token
        // itself may differ between runs.
        assertTrue(onServer.getAsJsonArray("devices").get(0).getAsJsonObject().get("token").getAsString().startsWith("fcm-"));

        // Emptying the cache and calling loadUser again simulates a restart; the same id and
        // device identifier must come back rather than a new registration.
        UserManager2.INSTANCE.getUserCache().setValue(new User());
        UserManager2.loadUser(AppTestSupport.context());
        // loadUser completes asynchronously, so the id is polled for before it is compared.
        AppTestSupport.waitUntil(() -> !UserManager2.getCachedUser().getId().isEmpty());
        assertEquals(user.getId(), UserManager2.getCachedUser().getId());
        assertEquals(device, UserManager2.getCachedUser().getDevices().get(0).getIdentifier());
    }

    @Test
    public void searchListsMatchingPlacesAndAnEmptyStateForNoMatch() throws Exception {
        startRegistered();
        search("Miami");
        AppTestSupport.waitUntil(() -> screenTexts().contains("Miami Beach, Florida, United States"));
        assertTrue(screenTexts().contains("Miami, Florida, United States"));
        // With no live location, the list offers its card.
        assertTrue(screenTexts().contains("Get alerts for wherever you are."));

        // The second query goes into the same open search view, so the empty state must replace
        // the earlier Miami results.
        searchView().setQuery("Zzyzx", false);
        AppTestSupport.waitUntil(() -> AppTestSupport.find(root(), "#empty_state_search").isShown());
        // The earlier results are gone, not listed beside the empty state.
        assertFalse(screenTexts().contains("Miami Beach, Florida, United States"));
    }

    @Test
    public void pickingAResultAddsItAndOpensTheAlertSetup() throws Exception {
        User user = startRegistered();
        search("Miami");
        AppTestSupport.waitUntil(() -> screenTexts().contains("Miami Beach"));
        AppTestSupport.tap("Miami Beach");
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Configure alerts"));
        // Dismisses the setup dialog so the new card and its alert are read from the list behind
        // it.
        ShadowDialog.getLatestDialog().dismiss();
        AppTestSupport.waitUntil(() -> screenTexts().contains("Miami Beach") && screenTexts().contains("Hurricane Warning"));
        // The server copy arrives after the local add, so its count is polled before its name is
        // read.
        AppTestSupport.waitUntil(() -> serverLocations(user).size() == 1);
        assertEquals("Miami Beach", serverLocations(user).get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aResultAtASavedLocationIsADuplicateRowThatSaysSoAndAddsNothing() throws Exception {
        User user = startRegistered();
        // The test relies on this saved point matching the Miami Beach search result, so tapping
        // that result hits the duplicate check.
        addSynced("Miami Beach", 25.7907, -80.1300);
        search("Miami");
        AppTestSupport.waitUntil(() -> screenTexts().contains("Miami Beach, Florida, United States"));
        AppTestSupport.tap("Miami Beach, Florida, United States");
        AppTestSupport.waitUntil(() -> toast().contains("You've already added this location."));
        // Letting pending work finish first means the count of one shows that nothing was added,
        // not just that an add has not yet arrived.
        AppTestSupport.settle();
        assertEquals(1, serverLocations(user).size());
    }

    @Test
    public void aPlaceWithNoZoneShowsTheNoZonesErrorAndIsNotAdded() throws Exception {
        startRegistered();
        search("Denver");
        AppTestSupport.waitUntil(() -> screenTexts().contains("Denver, Colorado, United States"));
        AppTestSupport.tap("Denver, Colorado, United States");
        AppTestSupport.waitUntil(() -> toast().contains("Alerts aren't available for this location yet."));
        // Only the local cache is checked here, since the refused place must never reach it.
        assertTrue(UserManager2.getCachedUser().getLocations().isEmpty());
    }

    /**
     * Adds a location as a picked place is added and waits until the server's copy (with its id) replaced it, as a
     * user's next add would.
     */
    private static void addSynced(String name, double lat, double lon) throws InterruptedException {
        // Adds through LocationManager directly, skipping the search screen, and then waits for
        // the ids that only the server's copy carries.
        LocationManager.addLocation(AppTestSupport.context(), new NewLocation(lat, lon, 1609.344, LocationManager.LocationType.OTHER_LOCATION, name));
        AppTestSupport.waitUntil(() -> UserManager2.getCachedUser().getLocations().stream().allMatch(l -> l.getId() != null));
        Thread.sleep(2); // identifiers are the time in milliseconds
    }

    @Test
    public void aTenthOtherLocationIsRefused() throws Exception {
        // Nine places are registered on the server before the app starts, so the app loads them as
        // the user's existing locations.
        User user = new User();
        String[] places = {"Miami", "Houston", "New Orleans", "Tampa", "Orlando", "Dallas", "Austin", "Mobile", "Atlanta"};
        for (int i = 0; i < places.length; i++) {
            // Each index gets its own id and point; for i = 2 that is id-2 at longitude -82,
            // latitude 27, since Point takes longitude first.
            MonitoredLocation location = new MonitoredLocation("id-" + i, places[i], places[i], new com.garmerex.geojson.Point(-80 - i, 25 + i), null, new java.util.ArrayList<>(), new java.util.ArrayList<>());
            location.setOptions(new com.garmerex.alerts.v2.MonitoredLocationOption());
            user.getLocations().add(location);
        }
        AppTestSupport.registerUser(user);
        startRegistered();
        // Waiting for the last place, Atlanta, shows the whole registered list has loaded before
        // the add button is tried.
        AppTestSupport.waitUntil(() -> screenTexts().contains("Atlanta"));
        AppTestSupport.tap("#button_add_location");
        AppTestSupport.waitUntil(() -> toast().contains("You've reached the maximum number of locations."));
        // A null search list shows the refusal happens before the search screen opens.
        assertTrue(AppTestSupport.find(root(), "#recycler_view_search") == null);
    }

    @Test
    public void tappingACardShowsItsAlertsAndDeletingItRemovesItHereAndOnTheServer() throws Exception {
        User user = startRegistered();
        LocationManager.addLocation(AppTestSupport.context(), new NewLocation(25.7617, -80.1918, 1609.344, LocationManager.LocationType.OTHER_LOCATION, "Miami"));
        AppTestSupport.waitUntil(() -> serverLocations(user).size() == 1);
        AppTestSupport.waitUntil(() -> screenTexts().contains("Hurricane Warning"));
        // The tap starts the details activity within the same call, so the top activity can be
        // checked right away.
        AppTestSupport.tap("Miami");
        Activity details = AppTestSupport.topActivity();
        assertTrue(details instanceof LocationDetailsActivity);
        AppTestSupport.waitUntil(() -> screenTexts().contains("Hurricane Warning"));

        AppTestSupport.tap("Delete location");
        // Deletion is polled on the server first; the local cache is then expected to be empty as
        // well.
        AppTestSupport.waitUntil(() -> serverLocations(user).isEmpty());
        assertTrue(UserManager2.getCachedUser().getLocations().isEmpty());
    }

    @Test
    public void aPlacesAlertSettingsRowOpensItsSheetAndATypeTurnedOffThereLeavesTheServer() throws Exception {
        User user = startRegistered();
        addSynced("Houston", 29.7604, -95.3698);
        AppTestSupport.waitUntil(() -> screenTexts().contains("Houston"));
        AppTestSupport.tap("Houston");
        AppTestSupport.tap("Alert settings");
        // Keeps a handle on the window the tap opened, so later lookups search the sheet and not
        // the details screen behind it.
        View sheet = AppTestSupport.topWindow();
        assertTrue(AppTestSupport.visibleTexts(sheet).containsAll(List.of("Configure alerts", "Houston")));
        AppTestSupport.tap(AppTestSupport.find(sheet, "Hurricane"));
        AppTestSupport.topDialog().dismiss();
        // Polls the string form of the server's location until an event value of 1 no longer
        // appears, then checks that one of 2 stays, showing one type was removed and not every
        // type.
        AppTestSupport.waitUntil(() -> !serverLocations(user).get(0).toString().contains("\"event\":1,"));
        assertTrue(serverLocations(user).get(0).toString().contains("\"event\":2,"));
    }

    @Test
    public void aPlaceWhoseOnlyAlertIsTurnedOffShowsItHasNoActiveAlerts() throws Exception {
        startRegistered();
        addSynced("Houston", 29.7604, -95.3698);
        AppTestSupport.waitUntil(() -> screenTexts().contains("Houston"));
        AppTestSupport.tap("Houston");
        AppTestSupport.waitUntil(() -> screenTexts().contains("Flood Warning"));
        AppTestSupport.tap("Alert settings");
        // Turns off the place's only alert type in the sheet, after which the details screen must
        // show no active alerts.
        AppTestSupport.tap(AppTestSupport.find(AppTestSupport.topWindow(), "Flood"));
        AppTestSupport.topDialog().dismiss();
        AppTestSupport.waitUntil(() -> screenTexts().contains("No active alerts"));
        assertFalse(screenTexts().contains("Flood Warning"));
    }

    private static void deleteFromDetails(String name) throws InterruptedException {
        // Waits for the card before tapping it, and for the details screen's delete button before
        // tapping that, because both screens fill in asynchronously.
        AppTestSupport.waitUntil(() -> screenTexts().contains(name));
        AppTestSupport.tap(name);
        AppTestSupport.waitUntil(() -> screenTexts().contains("Delete location"));
        AppTestSupport.tap("Delete location");
    }

    @Test
    public void deletingALocationUnsubscribesOnlyTheTopicsNoOtherLocationUses() throws Exception {
        User user = startRegistered();
        addSynced("Miami", 25.7617, -80.1918);
        addSynced("Houston", 29.7604, -95.3698);
        // Adds the topic to the shared topic set by hand, so the test can observe whether the app
        // removes it on each delete.
        PushMessaging.topics.add("nws");

        deleteFromDetails("Miami");
        AppTestSupport.waitUntil(() -> serverLocations(user).size() == 1);
        // The topic survives the first delete because Houston is still saved; only deleting the
        // last location removes it.
        assertTrue(PushMessaging.topics.contains("nws"));
        deleteFromDetails("Houston");
        AppTestSupport.waitUntil(() -> serverLocations(user).isEmpty());
        assertFalse(PushMessaging.topics.contains("nws"));
    }

    /** The device's position as its GPS reports it, taken at the given minute of the run. */
    private static void devicePosition(double lat, double lon, int minute) {
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        // Elapsed time is the given minute in nanoseconds, computed in long arithmetic; for minute
        // 6 that is 360_000_000_000, which an int product would overflow.
        location.setElapsedRealtimeNanos(minute * 60_000_000_000L);
        // Feeds the fix to the shadow of the system location manager, which passes it to the app's
        // location listeners.
        Shadows.shadowOf((android.location.LocationManager) AppTestSupport.context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private static JsonObject serverLocation(User user) {
        JsonArray locations = serverLocations(user);
        // Returns null unless exactly one location exists, so waitUntil on a non-null result waits
        // for the single live location.
        return locations.size() == 1 ? locations.get(0).getAsJsonObject() : null;
    }

    @Test
    public void liveLocationTracksTheDeviceAndSwitchingOffRemovesIt() throws Exception {
        // Grants foreground and background location permissions before the app starts, so the Live
        // location switch runs with them already granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // A fix at minute 0 exists before the app starts, so turning on live location has a
        // position to use at once.
        devicePosition(25.7907, -80.1300, 0);
        User user = startRegistered();
        AppTestSupport.tap("Live location");
        AppTestSupport.waitUntil(() -> serverLocation(user) != null);
        // Waits for both the card's address and a server-assigned id, so the next fix updates the
        // synced location.
        AppTestSupport.waitUntil(() -> screenTexts().contains("Miami Beach, Florida") && UserManager2.getCachedUser().getLocations().get(0).getId() != null);

        // Minute 6 is six minutes after the first fix, past the five-minute gap, so this move is
        // taken.
        devicePosition(29.7604, -95.3698, 6);
        AppTestSupport.waitUntil(() -> serverLocation(user).get("address").getAsString().contains("Houston")
                && serverLocation(user).getAsJsonArray("monitored_zones").toString().contains("TXC201"));
        // Updates come at most every 5 minutes: a move 2 minutes later is not taken.
        devicePosition(25.7907, -80.1300, 8);
        AppTestSupport.settle();
        assertTrue(UserManager2.getCachedUser().getLocations().get(0).toString().contains("address=Houston"));

        // The card is tapped by the text it showed at the first fix, even though its address has
        // moved to Houston.
        AppTestSupport.tap("Miami Beach, Florida");
        AppTestSupport.waitUntil(() -> screenTexts().contains("Delete location"));
        AppTestSupport.tap("Delete location");
        AppTestSupport.waitUntil(() -> serverLocations(user).isEmpty());
        // A fix after the delete must not recreate the live location, and the state must read
        // Disabled.
        devicePosition(25.7907, -80.1300, 12);
        AppTestSupport.settle();
        assertEquals(LiveLocationManager.EnabledState.Disabled, LiveLocationHelper.enabledState.getValue());
        assertTrue(UserManager2.getCachedUser().getLocations().isEmpty());
    }
}
