/*
 * Robolectric tests of the Info tab and the screens it opens. Before each test, a static view
 * model factory and the static banner LiveData are reset by reflection, and the local server
 * starts. Each test then starts the app past onboarding and selects Info in the bottom navigation.
 * Taps look views up in the topmost window, a showing dialog before the activity, and fail with
 * the visible texts when a view is missing. Toolkit tests check switch states, the shadow camera's
 * torch and the posted notifications. Help centre, feedback and beta tests read the local server's
 * JSON to check what was sent. The last test resolves app links without any UI.
 */
package com.garmerex.arc.hzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import com.garmerex.arc.hazard.lib.network.AppInfoApi;
import com.garmerex.arc.hzd.activities.ChangeLanguageActivity;
import com.garmerex.arc.hzd.activities.ImSafeActivity;
import com.garmerex.arc.hzd.activities.ZendeskArticleDetailActivity;
import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;
import com.garmerex.arc.hzd.fragments.InfoFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.AlarmToggle;
import unnamed.BetaTestingLink;
import unnamed.BundleType;
import unnamed.FlashlightToggle;
import unnamed.IntentLink;
import unnamed.SharedHelpers;
import unnamed.SwitchFunction2;
import unnamed.ToolkitController;
import unnamed.ZendeskReportLink;

/** The Info tab and what it opens: toolkit, help centre, feedback, beta sign-up and language. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    @Before
    public void server() throws Exception {
        // androidx keeps the first Application in a static factory; each test here has a new one.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        // The banners are kept in a static, as by one process: each test starts without them.
        java.lang.reflect.Field data = androidx.lifecycle.LiveData.class.getDeclaredField("mData");
        java.lang.reflect.Field version = androidx.lifecycle.LiveData.class.getDeclaredField("mVersion");
        java.lang.reflect.Field notSet = androidx.lifecycle.LiveData.class.getDeclaredField("NOT_SET");
        // All three fields are private to LiveData, so each is made accessible first.
        for (java.lang.reflect.Field field : List.of(data, version, notSet)) {
            field.setAccessible(true);
        }
        // With mData at NOT_SET and the version at -1, the LiveData reads as never set. Observers
        // get nothing until new banners are posted.
        data.set(InfoFragment.sectionsData, notSet.get(null));
        version.set(InfoFragment.sectionsData, -1);
        AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer();
    }

    /** Starts the app past onboarding and opens the Info tab. */
    private static Activity openInfoTab() {
        // commit writes synchronously, so the flag is stored before start reads it.
        SharedHelpers.getSettingsPreferences(AppTestSupport.context()).edit().putString("onboarding", "complete").commit();
        Activity main = AppTestSupport.start();
        ((BottomNavigationView) main.findViewById(R.id.tabLayout)).setSelectedItemId(R.id.infoFragment);
        // Settles so the caller reads the Info tab, not the tab shown at start.
        AppTestSupport.settle();
        return main;
    }

    /** The showing dialog's window, else the top activity's. */
    private static View screen() {
        return AppTestSupport.topWindow();
    }

    private static List<String> texts() {
        return AppTestSupport.visibleTexts(screen());
    }

    private static void tap(String spec) {
        View view = AppTestSupport.find(screen(), spec);
        // A missing view fails with the screen's visible texts in the message.
        assertTrue("No view " + spec + " on " + texts(), view != null);
        AppTestSupport.tap(view);
    }

    /**
     * Depth-first search. It returns the view itself if it is of the type, else the first match
     * among its descendants in child order, else null.
     */
    private static <T extends View> T child(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = child(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(String spec, String text) {
        // The spec may name a container. The first EditText at or under it gets the text.
        child(AppTestSupport.find(screen(), spec), EditText.class).setText(text);
    }

    /** The switch of the toggle row titled title. */
    private static boolean switchOn(String title) {
        View row = AppTestSupport.find(screen(), title);
        // The title text may not be clickable itself, so parents are climbed to the first
        // clickable view, the row. The row's first CompoundButton then gives the state.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        return child(row, CompoundButton.class).isChecked();
    }

    private static List<String> notificationTitles() {
        List<String> titles = new ArrayList<>();
        NotificationManager manager = AppTestSupport.context().getSystemService(NotificationManager.class);
        for (Notification notification : Shadows.shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing title into the text null rather than failing.
            titles.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        return titles;
    }

    private static JsonObject serverGet(String path) throws Exception {
        // Sends a fixed Authorization header and parses the whole response body as one JSON
        // object. A body that is not an object throws.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089/" + path).openConnection();
        connection.setRequestProperty("Authorization", "test");
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes())).getAsJsonObject();
    }

    @Test
    public void infoTabShowsTheSectionsAndALinkRowOpensItsTarget() {
        openInfoTab();
        List<String> shown = texts();
        assertTrue(shown.containsAll(List.of("Info", "Disaster toolkit", "Help and feedback", "Frequently asked questions", "Settings", "Developed by Garmerex")));
        tap("Frequently asked questions");
        assertTrue(AppTestSupport.topActivity() instanceof ZendeskArticlesActivity);
        // getLongExtra returns -1 when the extra is missing, so 1002 shows the row set the
        // category id.
        assertEquals(1002L, AppTestSupport.topActivity().getIntent().getLongExtra("category_id", -1));
    }

    @Test
    public void toolkitRowsTurnOnAndOffWithTheOngoingNotification() {
        // The device: a back camera with a flash unit, and a media player that plays the raw tones.
        ShadowCameraManager camera = AppTestSupport.addFlashCamera();
        // Every media source reports a length of 1000 ms with no preparation delay, so the raw
        // tones can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        openInfoTab();
        tap("Flashlight");
        AppTestSupport.waitUntil(() -> switchOn("Flashlight"));
        assertTrue(camera.getTorchMode("0"));
        // While a toolkit runs there is exactly one notification, titled after its row. It is gone
        // once the toolkit is switched off.
        assertEquals(List.of("Flashlight"), notificationTitles());
        tap("Flashlight");
        AppTestSupport.waitUntil(() -> !switchOn("Flashlight"));
        assertFalse(camera.getTorchMode("0"));
        assertEquals(List.of(), notificationTitles());
        // The strobe flashes from its own thread: switched off (twice), it leaves the torch off and
        // no notification.
        for (String row : List.of("Strobe light", "Alarm", "Strobe light")) {
            // Alarm runs between the two strobe runs, so the strobe is checked again after another
            // toolkit has run.
            tap(row);
            AppTestSupport.waitUntil(() -> switchOn(row));
            assertEquals(List.of(row), notificationTitles());
            tap(row);
            AppTestSupport.waitUntil(() -> !switchOn(row));
            assertFalse(camera.getTorchMode("0"));
            assertEquals(List.of(), notificationTitles());
        }
        tap("Tornado siren");
        // The siren state is read right after the tap, before any wait. Only the switch is waited
        // for.
        assertTrue(ToolkitController.isSirenPlaying());
        AppTestSupport.waitUntil(() -> switchOn("Tornado siren"));
        tap("Tornado siren");
        assertFalse(ToolkitController.isSirenPlaying());
        AppTestSupport.waitUntil(() -> !switchOn("Tornado siren"));
    }

    @Test
    public void tappingAToolkitNotificationStopsThatToolkit() throws Exception {
        ShadowCameraManager camera = AppTestSupport.addFlashCamera();
        openInfoTab();
        tap("Alarm");
        tap("Flashlight");
        AppTestSupport.waitUntil(() -> switchOn("Alarm") && switchOn("Flashlight"));
        // Stopping the alarm from its notification leaves the flashlight on, with its own
        // notification still posted.
        tapNotification("Alarm");
        AppTestSupport.waitUntil(() -> !switchOn("Alarm"));
        assertEquals(List.of("Flashlight"), notificationTitles());
        assertTrue(switchOn("Flashlight") && camera.getTorchMode("0"));
        tapNotification("Flashlight");
        AppTestSupport.waitUntil(() -> !switchOn("Flashlight"));
        assertFalse(camera.getTorchMode("0"));
        assertEquals(List.of(), notificationTitles());
    }

    private static void tapNotification(String title) throws Exception {
        NotificationManager manager = AppTestSupport.context().getSystemService(NotificationManager.class);
        for (Notification notification : Shadows.shadowOf(manager).getAllNotifications()) {
            // contentEquals compares the title whatever CharSequence type it is. Every
            // notification with that title has its content intent sent.
            if (title.contentEquals(notification.extras.getCharSequence(Notification.EXTRA_TITLE))) {
                notification.contentIntent.send();
            }
        }
        AppTestSupport.settle();
    }

    @Test
    public void bannersLoadedAfterTheTabOpensShow() throws Exception {
        // The server is down at the start, so the banners arrive only once the tab is open.
        AppTestSupport.stopServer();
        openInfoTab();
        assertFalse(texts().contains("Spotlight"));
        AppTestSupport.startServer();
        // runBlocking runs the suspend call to completion on the test thread. The tab, still open,
        // must then show the fetched banners without being reopened.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AppInfoApi.INSTANCE.getAppBannerInfo(new SwitchFunction2(24), c));
        AppTestSupport.waitUntil(() -> texts().containsAll(List.of("Spotlight", "Hurricane season is here")));
    }

    @Test
    public void helpCentreCategoryListsItsSectionsAndArticlesAndShowsAllOfASection() {
        openInfoTab();
        tap("Frequently asked questions");
        // The category lists its sections with article counts, but only a shortened list of each
        // section's articles.
        AppTestSupport.waitUntil(() -> texts().containsAll(List.of("Alerts and locations (6)", "Using the app", "Add a location", "Live location alerts", "Settings and help (5)")));
        // Critical alerts is left out of the shortened section list.
        assertFalse(texts().contains("Critical alerts"));
        tap("Show all 6 articles");
        AppTestSupport.waitUntil(() -> texts().contains("Share an alert"));
        // Once the section is expanded, its show-all row is gone.
        assertFalse(texts().contains("Show all 6 articles"));
    }

    @Test
    public void helpCentreSearchHighlightsTheWordAndLoadsMore() {
        openInfoTab();
        tap("Frequently asked questions");
        AppTestSupport.waitUntil(() -> texts().contains("Add a location"));
        // Passing true submits the query at once, as pressing search does.
        child(screen(), SearchView.class).setQuery("Alert", true);
        AppTestSupport.waitUntil(() -> texts().containsAll(List.of("11 results", "Critical alerts")));
        TextView title = (TextView) AppTestSupport.find(screen(), "Critical alerts");
        Spanned spanned = (Spanned) title.getText();
        // Exactly one highlighted span is expected. It covers the matched word in the title's own
        // case, lower case, though the query is capitalised.
        BackgroundColorSpan[] marks = spanned.getSpans(0, spanned.length(), BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("alert", spanned.subSequence(spanned.getSpanStart(marks[0]), spanned.getSpanEnd(marks[0])).toString());
        // The results start shortened, and this article shows only after Show all.
        assertFalse(texts().contains("Tell others you are safe"));
        tap("Show all 11 articles");
        AppTestSupport.waitUntil(() -> texts().contains("Tell others you are safe"));
    }

    @Test
    public void anArticleOpensAndShowsItsBody() {
        openInfoTab();
        tap("Frequently asked questions");
        AppTestSupport.waitUntil(() -> texts().contains("Turn alerts on or off"));
        tap("Turn alerts on or off");
        Activity detail = AppTestSupport.topActivity();
        assertTrue(detail instanceof ZendeskArticleDetailActivity);
        WebView body = child(detail.getWindow().getDecorView(), WebView.class);
        // The body is loaded as data with a base URL, which the WebView shadow records. The wait
        // holds until that load has happened.
        AppTestSupport.waitUntil(() -> Shadows.shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(body).getLastLoadDataWithBaseURL().data.contains("choose which alerts you receive"));
    }

    @Test
    public void withTheServerDownTheHelpCentreShowsTheErrorCardAndRetryLoads() throws Exception {
        openInfoTab();
        // The server is stopped only after the tab has opened, so only the help centre's requests
        // fail.
        AppTestSupport.stopServer();
        tap("Frequently asked questions");
        AppTestSupport.waitUntil(() -> texts().contains("Try again"));
        assertFalse(texts().contains("Add a location"));
        AppTestSupport.startServer();
        tap("Try again");
        AppTestSupport.waitUntil(() -> texts().contains("Add a location"));
        assertFalse(texts().contains("Try again"));
    }

    @Test
    public void feedbackSendsATicketWithTheLogFiles() throws Exception {
        openInfoTab();
        // A log the app keeps (alert-details errors), as a run leaves it.
        File logs = new File(AppTestSupport.context().getFilesDir(), "logs");
        logs.mkdirs();
        // A log file in the app's logs folder, whose name the ticket is expected to list.
        Files.writeString(new File(logs, "alert_details_errors.log").toPath(), "{\"issue\":\"test\"}\n");
        tap("Report a problem");
        type("#input_name", "Ann");
        type("#input_email", "ann@example.org");
        type("#input_comment", "The map is blank");
        tap("#button_submit");
        AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The confirmation toast must hold exactly one text.
        assertTrue(AppTestSupport.visibleTexts(ShadowToast.getLatestToast().getView()).size() == 1);
        // The server keeps received tickets in a list, and the first one is the ticket just sent.
        JsonObject ticket = serverGet("shared/zendesk/tickets").getAsJsonArray("tickets").get(0).getAsJsonObject();
        assertEquals("Ann", ticket.get("name").getAsString());
        assertEquals("ann@example.org", ticket.get("email").getAsString());
        assertEquals("The map is blank", ticket.get("comment").getAsString());
        // Only the log's file name reaches the ticket, as a one-item JSON array.
        assertEquals("[\"alert_details_errors.log\"]", ticket.get("files").toString());
    }

    @Test
    public void feedbackShowsEachFieldsErrorAndSendsNothing() throws Exception {
        openInfoTab();
        tap("Report a problem");
        tap("#button_submit");
        // Submitting an empty form shows all three field errors at once.
        assertTrue(texts().containsAll(List.of("Enter your name", "Enter a valid email address", "Tell us about the issue")));
        type("#input_name", "Ann");
        type("#input_email", "ann@example");
        type("#input_comment", "It broke");
        tap("#button_submit");
        // Only the malformed email keeps its error. The other two clear once their fields are
        // filled.
        assertTrue(texts().contains("Enter a valid email address"));
        assertFalse(texts().contains("Enter your name"));
        assertFalse(texts().contains("Tell us about the issue"));
        // Settling lets any request reach the server before the zero ticket count is read.
        AppTestSupport.settle();
        assertEquals(0, serverGet("shared/zendesk/tickets").getAsJsonArray("tickets").size());
    }

    @Test
    public void betaSignUpSendsAValidEmailAndThanksAndRejectsAMalformedOne() throws Exception {
        openInfoTab();
        tap("Join beta testing");
        // Sign up starts disabled, and ticking the checkbox enables it.
        assertFalse(AppTestSupport.find(screen(), "#button_sign_up").isEnabled());
        type("#email_edit_text", "ann.example.org");
        tap("#checkbox");
        tap("#button_sign_up");
        // A malformed address shows the error and sends nothing, so the server's signups object
        // stays empty.
        assertTrue(texts().contains("Enter a valid email address."));
        assertEquals(0, serverGet("beta/signups").size());
        type("#email_edit_text", "ann@example.org");
        tap("#button_sign_up");
        AppTestSupport.waitUntil(() -> texts().contains("Thanks for signing up!"));
        // The server keys its signups by email address.
        assertTrue(serverGet("beta/signups").has("ann@example.org"));
    }

    @Test
    public void pickingSpanishTurnsTheAppSpanishAndItStaysAfterARestart() {
        openInfoTab();
        tap("Language");
        assertTrue(AppTestSupport.topActivity() instanceof ChangeLanguageActivity);
        tap("Español");
        List<String> spanish = List.of("Ubicaciones", "Prepárate", "Alertas", "Mapa", "Información");
        // The tab titles turn Spanish right after the pick.
        assertEquals(spanish, AppTestSupport.tabTitles(AppTestSupport.topActivity()));
        // A newly started activity still shows Spanish, so the choice was stored, not only applied
        // to the running screen.
        Activity again = AppTestSupport.start();
        assertEquals(spanish, AppTestSupport.tabTitles(again));
        ((BottomNavigationView) again.findViewById(R.id.tabLayout)).setSelectedItemId(R.id.infoFragment);
        AppTestSupport.settle();
        assertTrue(texts().contains("Información"));
    }


    @Test
    public void appLinksRouteToTheirTargetsAndOtherSchemesToTheBrowser() {
        android.content.Context context = AppTestSupport.context();
        // resolveAppLink maps app routes to link objects. Some are singletons, and some are an
        // IntentLink carrying the intent to start.
        assertTrue(BundleType.resolveAppLink(context, "app://beta_testing") instanceof BetaTestingLink);
        assertEquals(ChangeLanguageActivity.class.getName(), intentOf("app://change_language").getComponent().getClassName());
        assertEquals(ImSafeActivity.class.getName(), intentOf("app://i_am_safe").getComponent().getClassName());
        assertEquals(ZendeskReportLink.INSTANCE, BundleType.resolveAppLink(context, "app://zendesk_report"));
        assertEquals(FlashlightToggle.INSTANCE, BundleType.resolveAppLink(context, "app://flashlight_toggle"));
        assertEquals(AlarmToggle.INSTANCE, BundleType.resolveAppLink(context, "app://alarm_toggle"));
        Intent category = intentOf("app://zendesk_category/1001");
        // A category link sets only the category id, so the missing section id reads as the -1
        // default. A section link is the reverse.
        assertEquals(1001L, category.getLongExtra("category_id", -1));
        assertEquals(-1L, category.getLongExtra("section_id", -1));
        Intent section = intentOf("app://zendesk_section/2003");
        assertEquals(-1L, section.getLongExtra("category_id", -1));
        assertEquals(2003L, section.getLongExtra("section_id", -1));
        assertEquals(ZendeskArticleDetailActivity.class.getName(), intentOf("app://zendesk_article/3005").getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, intentOf("app://share_app").getAction());
        // A URL with any other scheme becomes a view intent carrying the same URL.
        Intent browser = intentOf("https://www.ready.gov/");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.ready.gov/", browser.getDataString());
        // An unknown route, and an article route whose id is not a number, both resolve to null.
        assertNull(BundleType.resolveAppLink(context, "app://no_such_route"));
        assertNull(BundleType.resolveAppLink(context, "app://zendesk_article/abc"));
    }

    private static Intent intentOf(String url) {
        // The cast fails for links that are not an IntentLink, so this is used only for routes
        // that resolve to an intent.
        return ((IntentLink) BundleType.resolveAppLink(AppTestSupport.context(), url)).intent;
    }
}
