/*
 * Supplies the bundle manifest. download reads the cached manifest file, or the manifest.json
 * packaged in the app's assets when there is no cache. It then requests the bundle manifest for
 * the given url, sending that manifest's version, and hands the response to a ResponseCallback
 * built from a TaskDispatcher and a CallbackDispatcher. registry maps fifteen bundle keys to their
 * bundle objects.
 */
package unnamed;

import com.garmerex.arc.hzd.MainApplication;
import com.garmerex.arc.hzd.lib.bundle.Hazards;
import com.garmerex.arc.hazard.lib.network.AppInfoApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ManifestLoader implements BundleSource {

    /**
     * This is the single shared instance used as the BundleSource.
     */
    public static final ManifestLoader INSTANCE = new ManifestLoader();

    @Override
    public final String getFileName() {
        return "manifest.json";
    }

    @Override
    public final void download(String url, MainApplication app) {
        // Null means the cache file is absent or empty; read and parse errors propagate instead of
        // falling back.
        Manifest cached = loadCachedManifest(app);
        if (cached == null) {
            // The packaged copy makes sure a version exists even before anything has been cached.
            cached = loadBundledManifest(app);
        }
        AppInfoApi api = AppInfoApi.INSTANCE;
        // The request carries the version of whichever manifest was loaded, cached or packaged.
        int version = cached.getInfo().getVersion();
        TaskDispatcher taskDispatcher = new TaskDispatcher(cached, app, url, 2);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(19, url, cached);
        AppInfoApi.getApiService().getBundleManifest(url, version).enqueue(new ResponseCallback(3, taskDispatcher, callbackDispatcher));
    }

    /**
     * The field is typed Object, but it holds the read-only Map built by mapOf below.
     */
    public static final Object registry;

    static {
        registry = MapsKt.mapOf(
                new Pair("translations", Strings.INSTANCE),
                new Pair("alert_feeds", BundleType.ALERT_FEEDS),
                new Pair("alert_categories", BundleType.ALERT_CATEGORIES),
                new Pair("alert_events", BundleType.ALERT_EVENTS),
                new Pair("alert_event_meta", BundleType.ALERT_EVENT_META),
                new Pair("hazards", Hazards.INSTANCE),
                new Pair("media", MediaCache.INSTANCE),
                new Pair("modules", BundleType.MODULES),
                new Pair("sections", BundleType.SECTIONS),
                new Pair("severity_levels", SeverityLevels.INSTANCE),
                new Pair("states", BundleType.STATES),
                new Pair("tags", BundleType.TAGS),
                new Pair("tasks", BundleType.TASKS),
                new Pair("checklists", BundleType.CHECKLISTS),
                new Pair("webeoc_service_types", BundleType.WEBEOC_SERVICE_TYPES)
        );
    }

    /**
     * When the file exists but holds no JSON, Gson returns null, and download then falls back to
     * the assets copy.
     */
    public final Manifest loadCachedManifest(MainApplication app) {
        try {
            File file = getCacheFile(app);
            if (!file.exists()) {
                return null;
            }
            // try-with-resources closes the reader and its stream even when parsing throws.
            try (JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(file)))) {
                Object result = new Gson().fromJson(
                        reader,
                        TypeToken.get(Manifest.class)
                );
                return (Manifest) result;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never runs; it only tells the compiler the
            // method ends here.
            throw sneakyThrow(thrown);
        }
    }

    public static final Manifest loadBundledManifest(MainApplication app) {
        try {
            // A missing asset makes open throw, and that exception reaches the caller unwrapped.
            try (JsonReader reader = new JsonReader(new InputStreamReader(app.getAssets().open("manifest.json")))) {
                Object result = new Gson().fromJson(
                        reader,
                        TypeToken.get(Manifest.class)
                );
                return (Manifest) result;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception is rethrown as it is, with
        // no ClassCastException.
        throw (T) thrown;
    }
}
