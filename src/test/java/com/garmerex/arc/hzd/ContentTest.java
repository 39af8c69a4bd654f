/*
 * Robolectric tests that check how the app fetches its content bundles, media, app notice and
 * banners, and how it falls back to cached or packaged files. Setup copies stubs/data/content into
 * a temporary directory and has StandInServer serve it on port 8089, so tests can edit served
 * files through changeOnServer. Each test then runs MainApplication.onCreate and the launcher
 * activity through AppTestSupport. Tests assert on the request paths the server records in
 * appInfoRequests, and on the files the app writes to filesDir. Tests that start the app twice
 * clear that request list in between, so the second start's requests are counted on their own.
 */
package com.garmerex.arc.hzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmerex.arc.hzd.fragments.InfoFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import standin.server.StandInServer;
import unnamed.AppBanner;
import unnamed.SharedHelpers;
import unnamed.SpotlightData;

/** The content bundle, its media, the app notice and the banners, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * Temporary copy of the content that the server serves. allCached and the first test list its
     * .json names, and changeOnServer edits files in it.
     */
    private Path data;
    /**
     * Stays null after the server-down test stops it, which is why stopServer checks for null.
     */
    private StandInServer server;

    /**
     * Runs in a fixed order: wait for the app's failed manifest fetch to be logged, copy the
     * content, start the server, then mark onboarding complete.
     */
    @Before
    public void server() throws IOException {
        // The application's own start asked for the manifest before any server was up.
        AppTestSupport.waitUntil(() -> ShadowLog.getLogsForTag("CrashReporter").stream().anyMatch(l -> l.msg.startsWith("Failure when trying to get manifest")));
        data = Files.createTempDirectory("content");
        // Files.walk returns a directory before its contents, so each directory is created before
        // any file is copied into it. The root itself resolves to data, which already exists.
        try (Stream<Path> files = Files.walk(Paths.get("stubs/data/content"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = data.resolve(Paths.get("stubs/data/content").relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(copy); else Files.copy(file, copy);
            }
        }
        server = StandInServer.start(8089, data);
        // Stored before any test starts the app, so every start sees onboarding as complete.
        SharedHelpers.getSettingsPreferences(AppTestSupport.context()).edit().putString("onboarding", "complete").commit();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** A start of the app's process: the application's start-up, then the launcher activity once the downloads are in. */
    private Activity startApp(BooleanSupplier downloaded) {
        ((MainApplication) AppTestSupport.context()).onCreate();
        // The activity launches only after the condition holds, so assertions on its views see the
        // downloaded content.
        AppTestSupport.waitUntil(downloaded);
        return AppTestSupport.start();
    }

    private static File cached(String name) {
        return new File(AppTestSupport.context().getFilesDir(), name);
    }

    /**
     * Serves as the download-done condition. It is true only when every served .json,
     * manifest.json included, has a cached copy with the same name in filesDir, and
     * bundle/media/501.png exists under the data directory.
     */
    private boolean allCached() {
        return Stream.of(data.toFile().list()).filter(n -> n.endsWith(".json")).allMatch(n -> cached(n).exists())
                && new File(AppTestSupport.context().getDataDir(), "bundle/media/501.png").exists();
    }

    private List<String> bundleRequests() {
        // Sorted so it can be compared with a sorted expected list whatever order the requests
        // arrived in.
        return server.appInfoRequests().stream().filter(p -> p.startsWith("bundles/")).sorted().collect(Collectors.toList());
    }

    private void changeOnServer(String file, String from, String to) throws IOException {
        Path path = data.resolve(file);
        Files.writeString(path, Files.readString(path).replace(from, to));
        // Moves the modification time one second ahead, so the edited file's time differs from the
        // time it had when first served, even if the edit lands within the same clock second.
        Files.setLastModifiedTime(path, java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis() + 1000));
    }


    @Test
    public void firstStartDownloadsEveryBundleAndALaterStartOnlyTheChangedOne() throws IOException {
        startApp(this::allCached);
        // Expects one bundles/ request for each served .json except the manifest. For example,
        // with manifest.json, media.json and translations.json served, the expected list is
        // [bundles/media.json, bundles/translations.json].
        List<String> listed = Stream.of(data.toFile().list()).filter(n -> n.endsWith(".json") && !n.equals("manifest.json"))
                .map(n -> "bundles/" + n).sorted().collect(Collectors.toList());
        assertEquals(listed, bundleRequests());

        // Clearing the record leaves only the second start's requests for the next assertion.
        server.appInfoRequests().clear();
        changeOnServer("translations.json", "\"Prepare\"", "\"Get ready\"");
        Activity main = startApp(() -> {
            try {
                // Waits for both the cached file and the in-memory string lookup, because the tab
                // title is read from the lookup and not from the file.
                return Files.readString(cached("translations.json").toPath()).contains("Get ready") && unnamed.Strings.get("PREPARE_TAB").equals("Get ready");
            } catch (IOException e) {
                return false;
            }
        });
        assertEquals(List.of("bundles/translations.json"), bundleRequests());
        // Index 1 is the tab titled "Prepare" before the edit.
        assertEquals("Get ready", AppTestSupport.tabTitles(main).get(1));
    }

    @Test
    public void mediaOfTheBundleIsDownloadedAndShownFromTheCache() {
        Activity main = startApp(this::allCached);
        AppTestSupport.tap("Prepare");
        // The media loads asynchronously, so the view is looked up again only after it appears.
        AppTestSupport.waitUntil(() -> AppTestSupport.find(main.getWindow().getDecorView(), "Hurricane") != null);
        View hurricane = AppTestSupport.find(main.getWindow().getDecorView(), "Hurricane");
        // The card reads "Hurricane" to a screen reader.
        ImageView icon = hurricane.findViewById(R.id.image_icon);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
        // Checks that the icon holds a decoded bitmap 48 pixels wide, not just any drawable.
        assertEquals(48, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void appNoticeShowsOnceInTheChosenLanguageUntilTheServerChangesIt() {
        server.setAppNotice(JsonParser.parseString("{\"title\": {\"en\": \"Service update\", \"es\": \"Aviso de servicio\"},"
                + " \"subtitle\": {\"en\": \"Alerts may be late today.\", \"es\": \"Las alertas pueden llegar tarde hoy.\"}}").getAsJsonObject());
        // Spanish is chosen before the start, so the Spanish title is the expected one.
        SharedHelpers.getSettingsPreferences(AppTestSupport.context()).edit().putString("language", "es").commit();
        AppTestSupport.start();
        AppTestSupport.waitUntil(() -> noticeSheet() != null);
        TextView title = noticeSheet().requireView().findViewById(R.id.text_title);
        assertEquals("Aviso de servicio", title.getText().toString());
        // The app's start and the Locations tab each show the notice; when both get it at once, a second sheet can
        // stack before the first shows (the app's tag check sees a sheet only once it is on screen): each is closed.
        AppTestSupport.waitUntil(() -> {
            androidx.fragment.app.Fragment sheet = noticeSheet();
            if (sheet != null && sheet.getView() != null) sheet.requireView().findViewById(R.id.button_close).performClick();
            return noticeSheet() == null;
        });

        // Request count before the second start. Waiting for it to grow shows that the new start
        // has fetched the notice.
        long asked = noticeRequests();
        AppTestSupport.start();
        AppTestSupport.waitUntil(() -> noticeRequests() > asked);
        // After the fetch, the test waits two more seconds so that a sheet shown late would be
        // present before asserting there is none.
        long settled = System.currentTimeMillis() + 2000;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > settled);
        assertNull(noticeSheet());

        // A different title with empty subtitles is enough for the notice to be shown again.
        JsonObject changed = JsonParser.parseString("{\"title\": {\"en\": \"New notice\", \"es\": \"Nuevo aviso\"}, \"subtitle\": {\"en\": \"\", \"es\": \"\"}}").getAsJsonObject();
        server.setAppNotice(changed);
        AppTestSupport.start();
        AppTestSupport.waitUntil(() -> noticeSheet() != null);
    }

    private long noticeRequests() {
        return server.appInfoRequests().stream().filter("app-notice"::equals).count();
    }

    private static androidx.fragment.app.Fragment noticeSheet() {
        // Looks up the sheet by tag on whichever activity is on top, so it finds sheets from any
        // start.
        return ((androidx.fragment.app.FragmentActivity) AppTestSupport.topActivity()).getSupportFragmentManager().findFragmentByTag("AppNoticeBottomSheet");
    }

    @Test
    public void appBannersReachTheInfoSections() {
        // sectionsData is static and outlives a test, so it is reset to null and the wait below
        // passes only once this start posts banners.
        InfoFragment.sectionsData.setValue(null);
        AppTestSupport.start();
        AppTestSupport.waitUntil(() -> InfoFragment.sectionsData.getValue() != null);
        List<String> titles = new ArrayList<>();
        // Collects the English title of each banner in order.
        for (AppBanner banner : ((SpotlightData) InfoFragment.sectionsData.getValue()).getItems()) titles.add(banner.getTitle().getEnglish());
        assertEquals(List.of("Hurricane season is here", "Know your flood risk"), titles);
    }

    @Test
    public void withTheServerDownTheAppRunsOnItsCacheElseOnTheAssets() throws IOException {
        server.stop();
        // Set to null so stopServer does not stop the server a second time.
        server = null;
        ((MainApplication) AppTestSupport.context()).onCreate();
        // Nothing is reachable and nothing is cached yet, so the title comes from the packaged
        // assets.
        assertEquals("Prepare", AppTestSupport.tabTitles(AppTestSupport.start()).get(1));

        // The cached file is built from the asset copy with only "Prepare" replaced, so "Get
        // ready" can only come from the cache.
        Files.writeString(cached("translations.json").toPath(), Files.readString(Paths.get("src/main/assets/translations.json"))
                .replace("\"Prepare\"", "\"Get ready\""), StandardCharsets.UTF_8);
        ((MainApplication) AppTestSupport.context()).onCreate();
        assertEquals("Get ready", AppTestSupport.tabTitles(AppTestSupport.start()).get(1));
    }

    @Test
    public void aManifestOfAnotherSchemaVersionUpdatesNoBundle() throws IOException {
        changeOnServer("manifest.json", "\"version\": 1", "\"version\": 2");
        ((MainApplication) AppTestSupport.context()).onCreate();
        // Waits for the manifest failure log, which has a different text from the one setup waits
        // for.
        AppTestSupport.waitUntil(() -> ShadowLog.getLogsForTag("CrashReporter").stream().filter(l -> l.msg.startsWith("Failed to get manifest")).count() > 0);
        assertEquals(List.of(), bundleRequests());
        // The rejected manifest is not cached either.
        assertTrue(!cached("manifest.json").exists());
    }

    @Test
    public void anUnreadableCachedMediaIndexIsDownloadedAgainThoughUnchanged() throws IOException {
        startApp(this::allCached);
        server.appInfoRequests().clear();
        // Leaves a truncated JSON index in the cache while the server's copy stays unchanged.
        Files.writeString(cached("media.json").toPath(), "{\"data\": [");
        startApp(() -> bundleRequests().contains("bundles/media.json"));
        assertEquals(List.of("bundles/media.json"), bundleRequests());
    }
}
