/*
 * Robolectric tests cover the Map tab, its overlays and shelters list, and the emergency-services
 * screens, against a local test server started before and stopped after each test.
 * saveUserWithLocations registers a two-place user before start, startOnTab marks onboarding done,
 * starts the app and taps a tab, and await repeatedly idles the main looper and sleeps so server
 * replies and layout passes land. Fragments are found by walking the fragment tree, the GoogleMap
 * comes from the map fragment's async callback, and markers are matched by title. The last two
 * tests call EocManager, BundleType and EOCFacilitiesData directly to check distance filtering,
 * services and opening-hours rules without the UI.
 */
package com.garmerex.arc.hzd;

import static com.garmerex.arc.hzd.AppTestSupport.screenTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationOption;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.activities.EOCFacilitiesActivity;
import com.garmerex.arc.hzd.activities.LocationDetailsActivity;
import com.garmerex.arc.hzd.fragments.MapFragment;
import com.garmerex.arc.hzd.lib.manager.EocManager;
import com.garmerex.geojson.Point;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.material.snackbar.Snackbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import unnamed.BundleType;
import unnamed.EOCFacilitiesData;
import unnamed.EocFacilityDetailFragment;
import unnamed.OpeningHours;
import unnamed.SharedHelpers;

/** The Map tab (pins, overlays, shelters list) and the EOC services screen. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    @Before
    public void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer();
    }

    private static MonitoredLocation location(String id, String name, double lon, double lat) {
        // Point takes longitude first, so callers pass lon before lat; options are set so each
        // location carries an options object.
        MonitoredLocation location = new MonitoredLocation(id, name, name, new Point(lon, lat), null, new ArrayList<>(), new ArrayList<>());
        location.setOptions(new MonitoredLocationOption());
        return location;
    }

    /** A user with Home in Miami and Work in Houston, registered on the server and saved as the app saves it. */
    private static void saveUserWithLocations() throws Exception {
        // Installs the key store provider before the user is registered and saved.
        standin.AndroidKeyStoreProvider.install();
        User user = new User();
        user.getLocations().add(location("home-1", "Home", -80.19, 25.76));
        user.getLocations().add(location("work-1", "Work", -95.36, 29.76));
        AppTestSupport.registerUser(user);
    }

    /** Lets the server calls, the main looper and the layout passes finish. */
    private static void await() {
        // Thirty rounds, each advancing the main looper 50 ms and sleeping 60 ms, give about 1.5 s
        // of looper time and at least 1.8 s of real time per call.
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            AppTestSupport.settle();
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Activity startOnTab(String tab) {
        SharedHelpers.getSettingsPreferences(AppTestSupport.context()).edit().putString("onboarding", "complete").commit();
        AppTestSupport.start();
        AppTestSupport.tap(tab);
        // Waits after the tab tap, so the returned activity and its fragments have finished their
        // first loads.
        await();
        return AppTestSupport.topActivity();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Depth-first search: each fragment is tested before its children, the first match in
        // manager order wins, and null means none was found anywhere.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T found = fragment(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends Fragment> T fragment(Class<T> type) {
        return fragment(((FragmentActivity) AppTestSupport.topActivity()).getSupportFragmentManager(), type);
    }

    private static GoogleMap map() {
        // A one-element array lets the callback lambda store the map; map[0] stays null if the
        // callback has not run by the end of await().
        GoogleMap[] map = new GoogleMap[1];
        fragment(SupportMapFragment.class).getMapAsync(m -> map[0] = m);
        await();
        return map[0];
    }

    private static List<String> titles(GoogleMap map) {
        return map.getMarkers().stream().map(Marker::getTitle).collect(Collectors.toList());
    }

    private static Marker marker(GoogleMap map, String title) {
        // orElseThrow fails the test with NoSuchElementException when no marker has the title.
        return map.getMarkers().stream().filter(m -> title.equals(m.getTitle())).findFirst().orElseThrow();
    }

    private static List<String> sheetTexts(String tag) {
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) AppTestSupport.topActivity()).getSupportFragmentManager().findFragmentByTag(tag);
        // Falls back to searching the whole fragment tree when no sheet is registered under the
        // tag in the activity's own manager.
        if (sheet == null) sheet = (DialogFragment) fragment(EocFacilityDetailFragment.class);
        return AppTestSupport.visibleTexts(sheet.getDialog().getWindow().getDecorView());
    }

    /** Opens the overlay picker and taps an overlay, scrolling the list to it if needed. */
    private static void pickOverlay(String name) {
        AppTestSupport.tap("#button_overlay");
        await();
        View root = ((DialogFragment) ((FragmentActivity) AppTestSupport.topActivity()).getSupportFragmentManager()
                .findFragmentByTag("MapLayerBottomSheet")).getDialog().getWindow().getDecorView();
        // Only scrolls to the last item, so an overlay is found only if it is on screen at first
        // or near the end of the list.
        if (AppTestSupport.find(root, name) == null) {
            RecyclerView list = (RecyclerView) AppTestSupport.find(root, "#recycler_view_overlays");
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            await();
        }
        AppTestSupport.tap(AppTestSupport.find(root, name));
        await();
    }

    @Test
    public void mapTabPinsSheltersAndLocationsAndTheirWindowsOpenDetails() throws Exception {
        saveUserWithLocations();
        startOnTab("Map");
        GoogleMap map = map();
        List<String> titles = titles(map);
        assertTrue(titles.containsAll(List.of("Shelter: Tropical Park Shelter", "Shelter: Lincoln High School Shelter", "Your location: Home", "Your location: Work")));
        assertFalse(titles.contains("Shelter: Eastside Food Distribution"));

        Marker shelter = marker(map, "Shelter: Tropical Park Shelter");
        // The marker is clicked before its info window, the order in which a user opens it.
        map.clickMarker(shelter);
        map.clickInfoWindow(shelter);
        await();
        assertTrue(sheetTexts("EOC_FACILITY_DETAIL").containsAll(List.of("Tropical Park Shelter", "7900 SW 40th St, Miami, FL 33155", "Open 24/7")));

        Marker home = marker(map, "Your location: Home");
        map.clickMarker(home);
        map.clickInfoWindow(home);
        await();
        Activity details = AppTestSupport.topActivity();
        assertTrue(details instanceof LocationDetailsActivity);
        // The details screen receives the location's id, not its name, under the location extra.
        assertEquals("home-1", details.getIntent().getStringExtra("location"));
        AppTestSupport.tap("Find emergency services near you");
        await();
        assertTrue(AppTestSupport.topActivity() instanceof EOCFacilitiesActivity);
        assertTrue(screenTexts().contains("Little Havana Food Bank"));
    }

    @Test
    public void radarOverlayDrawsServerTilesAndStaysChosenAfterARestart() {
        startOnTab("Map");
        pickOverlay("Radar");
        assertTrue(screenTexts().contains("Overlay: Radar"));
        // Exactly one tile overlay must be drawn, so choosing Radar does not stack on an earlier
        // overlay.
        List<TileOverlay> overlays = map().getTileOverlays();
        assertEquals(1, overlays.size());
        TileOverlay radar = overlays.get(0);
        // A zoom-5 tile over south Florida, near the storm the tiles are drawn from.
        Tile tile = radar.getTile(8, 13, 5);
        // A non-empty byte array shows the tile came back with image data from the server.
        assertTrue(tile.data.length > 0);

        // Starting again on the Map tab relaunches the app, so the Radar choice must have been
        // persisted.
        startOnTab("Map");
        assertTrue(screenTexts().contains("Overlay: Radar"));
        assertFalse(map().getTileOverlays().isEmpty());
    }

    @Test
    public void hurricaneTrackerDrawsTheServersStorms() {
        startOnTab("Map");
        pickOverlay("Hurricanes");
        GoogleMap map = map();
        AppTestSupport.waitUntil(() -> titles(map).containsAll(List.of("Ana", "Ernesto")));
        assertFalse(map.getPolylines().isEmpty());
        assertFalse(map.getPolygons().isEmpty());
        // Reloading the pins draws the map anew; the storms stay, once each.
        List<String> drawn = titles(map);
        AppTestSupport.tap("#button_refresh");
        await();
        // Comparing sorted lists ignores marker order but still counts duplicates, so a storm
        // drawn twice after the refresh fails.
        assertEquals(drawn.stream().sorted().collect(Collectors.toList()), titles(map).stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void hurricaneTrackerWithNoStormsSaysSoAboveTheTabsUntilDismissedOrLeft() {
        // Empties the server's hurricane list before the app starts, so the tracker loads no
        // storms.
        AppTestSupport.server().hurricanes().asList().clear();
        startOnTab("Map");
        pickOverlay("Hurricanes");
        assertTrue(screenTexts().contains("There are no active hurricanes right now."));
        // MapFragment keeps its snackbar in lifecycleHandle; it must be anchored to the tab layout
        // so it sits above the tabs.
        Snackbar snackbar = fragment(MapFragment.class).lifecycleHandle;
        assertEquals(R.id.tabLayout, snackbar.getAnchorView().getId());
        AppTestSupport.tap("Dismiss");
        await();
        assertFalse(snackbar.isShownOrQueued());

        pickOverlay("None");
        pickOverlay("Hurricanes");
        // Choosing None and then Hurricanes again must build a new snackbar, not reshow the
        // dismissed one.
        Snackbar again = fragment(MapFragment.class).lifecycleHandle;
        assertTrue(again != snackbar && again.isShownOrQueued());
        // Leaving the Map tab for Alerts must hide the snackbar without a dismiss tap.
        AppTestSupport.tap("Alerts");
        await();
        assertFalse(again.isShownOrQueued());
    }

    @Test
    public void hurricaneTrackerSaysThereAreNoneWhenTheStormsCannotBeLoaded() {
        startOnTab("Map");
        // Stopping the server after start makes only the storm request fail, while the map itself
        // is already loaded.
        AppTestSupport.stopServer();
        pickOverlay("Hurricanes");
        assertTrue(screenTexts().contains("There are no active hurricanes right now."));
        assertTrue(titles(map()).stream().noneMatch(t -> t.equals("Ana")));
    }

    @Test
    public void sheltersListShowsOnlySheltersByNameAndOpensTheirDetails() {
        startOnTab("Map");
        AppTestSupport.tap("Shelters");
        await();
        RecyclerView list = (RecyclerView) AppTestSupport.find(AppTestSupport.topActivity().getWindow().getDecorView(), "#recycler_view");
        // Five list items, one per shelter; the food site must not appear.
        assertEquals(5, list.getAdapter().getItemCount());
        List<String> texts = screenTexts();
        // The index comparisons check the shelters are listed in alphabetical order of name.
        assertTrue(texts.indexOf("Bayview Middle School Shelter") < texts.indexOf("Convention Center Shelter"));
        assertTrue(texts.indexOf("Convention Center Shelter") < texts.indexOf("Lincoln High School Shelter"));
        assertFalse(texts.contains("Eastside Food Distribution"));

        AppTestSupport.tap("Lincoln High School Shelter");
        await();
        List<String> sheet = sheetTexts("EOC_FACILITY_DETAIL");
        assertTrue(sheet.containsAll(List.of("Lincoln High School Shelter", "Opening hours", "Open 24/7", "Available services", "Food", "Shelter", "Water", "Pet friendly")));
        // The choice of sub tab is kept.
        assertEquals("shelters", SharedHelpers.getSettingsPreferences(AppTestSupport.context()).getString("maps_shelters_tab_selected", null));
    }

    @Test
    public void servicesBannerOpensNearbyServicesByDistanceByTypeByLocationAndOnAMap() throws Exception {
        saveUserWithLocations();
        startOnTab("Alerts");
        AppTestSupport.tap("Emergency services are available near you");
        await();
        assertTrue(AppTestSupport.topActivity() instanceof EOCFacilitiesActivity);
        List<String> texts = screenTexts();
        assertTrue(texts.containsAll(List.of("Home", "Browse by service type", "Food", "Shelter", "Water")));
        assertTrue(texts.indexOf("Little Havana Food Bank") < texts.indexOf("Tropical Park Shelter"));

        AppTestSupport.tap("Water");
        await();
        assertTrue(AppTestSupport.visibleTexts(dialogOf(com.garmerex.arc.hzd.fragments.EocFilteredServiceListFragment.class))
                .containsAll(List.of("Water (2)", "Little Havana Food Bank", "Tropical Park Shelter")));

        // Relaunches the services screen for home-1 directly, so the location change starts from
        // Home.
        AppTestSupport.start(EOCFacilitiesActivity.createIntent(AppTestSupport.context(), "home-1"));
        await();
        AppTestSupport.tap("Change location");
        await();
        AppTestSupport.tap(AppTestSupport.find(dialogOf(com.garmerex.arc.hzd.fragments.EocLocationSelectionFragment.class), "Work"));
        await();
        texts = screenTexts();
        // After switching to Work, the list must show Work's nearby shelter and drop Home's.
        assertTrue(texts.contains("Work") && texts.contains("Convention Center Shelter") && !texts.contains("Tropical Park Shelter"));

        AppTestSupport.tap("Map");
        await();
        assertTrue(titles(map()).containsAll(List.of("Your location: Work", "Convention Center Shelter")));
    }

    private static View dialogOf(Class<? extends Fragment> type) {
        return ((DialogFragment) fragment(type)).getDialog().getWindow().getDecorView();
    }

    @Test
    public void facilitiesWithinFiftyMilesOfALocationComeNearestFirst() throws Exception {
        // Runs the suspend loader to completion on the IO dispatcher, passing the lambda's
        // continuation to it, so the facility data is loaded before it is filtered.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> EocManager.INSTANCE.loadEocFacilities(continuation));
        // Facility names for a point near Home, in the order returned; the test expects nearest
        // first.
        List<String> nearMiami = BundleType.locationToCoordinates(location("home-1", "Home", -80.19, 25.76)).getData().stream()
                .map(EOCFacilitiesData::getName).collect(Collectors.toList());
        assertEquals(List.of("Little Havana Food Bank", "Tropical Park Shelter"), nearMiami);
        // A point at sea returns no facilities at all.
        assertTrue(BundleType.locationToCoordinates(location("sea", "Sea", -40.0, 30.0)).getData().isEmpty());
    }

    private static EOCFacilitiesData facility(List<Integer> services, String pets, List<OpeningHours> hours) {
        // Builds a facility that varies only by services, pets text and opening hours, with every
        // other field fixed or null.
        return new EOCFacilitiesData(1, "F", 0, null, null, null, hours, services, pets, null, null);
    }

    @Test
    public void shelterServiceTypeAndOpeningHoursRules() {
        // hasShelter holds for service ids [1, 2] but not [2, 3]; with a pets text, [2, 3] still
        // yields three available services, one more than the ids.
        assertTrue(facility(List.of(1, 2), null, null).hasShelter(AppTestSupport.context()));
        assertFalse(facility(List.of(2, 3), "Pets welcome", null).hasShelter(AppTestSupport.context()));
        assertEquals(3, facility(List.of(2, 3), "Pets welcome", null).getServicesAvailable(AppTestSupport.context()).size());

        // Day names are lowercased enum names, e.g. MONDAY becomes monday; plus(1) wraps Sunday to
        // Monday, so tomorrow is never today.
        String today = LocalDate.now().getDayOfWeek().name().toLowerCase();
        String tomorrow = LocalDate.now().getDayOfWeek().plus(1).name().toLowerCase();
        assertNotNull(facility(List.of(1), null, List.of(new OpeningHours(today, "00:00:00", "23:59:59"))).getTodayOpeningTime());
        assertNull(facility(List.of(1), null, List.of(new OpeningHours(tomorrow, "00:00:00", "23:59:59"))).getTodayOpeningTime());
        // Hours with null opening and closing times count as having no opening hours.
        assertTrue(facility(List.of(1), null, List.of(new OpeningHours(today, null, null))).hasNoOpeningHours());
        // With no hours list at all, isOpenNow returns null rather than true or false.
        assertNull(facility(List.of(1), null, null).isOpenNow());
    }
}
