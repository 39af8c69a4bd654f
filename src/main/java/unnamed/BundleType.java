/*
 * Describes eleven JSON bundles, each a BundleType instance told apart by its index, and holds
 * helpers that read and use them. download fetches a bundle through AppInfoApi and hands it to a
 * BundleCacheWriter, and getFileName gives the matching file name. Each read method parses this
 * instance's cache file, or the same-named file in the app assets when the cache file is missing
 * or fails to parse, and flags a failed bundle for redownload in shared preferences. The find and
 * filter methods search parsed bundles, and static helpers resolve app links, map a location to
 * nearby facilities and read stored questionnaire answers. Each read method holds this instance's
 * lock for its whole read.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.MainApplication;
import com.garmerex.arc.hzd.activities.ChangeLanguageActivity;
import com.garmerex.arc.hzd.activities.ImSafeActivity;
import com.garmerex.arc.hzd.activities.ZendeskArticleDetailActivity;
import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;
import com.garmerex.arc.hzd.lib.bundle.Sections$AppLinks$UnexpectedAppLinkException;
import com.garmerex.arc.hzd.lib.manager.EocManager;
import com.garmerex.arc.hazard.lib.network.AppInfoApi;
import com.garmerex.geojson.Circle;
import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.LngLatAlt;
import com.garmerex.geojson.Point;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.ExceptionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.text.StringsKt;

/**
 * Instances work like an enum keyed by index. The constants use 0 to 10, and both index switches,
 * in download and getFileName, send any other index to their tasks default.
 */
public final class BundleType implements BundleSource{
    /**
     * Each number picks a case in download and getFileName. Changing one changes which bundle
     * class, writer number and file name that constant uses.
     */
    public static final BundleType ALERT_CATEGORIES = new BundleType(0);
    public static final BundleType ALERT_EVENT_META = new BundleType(1);
    public static final BundleType ALERT_EVENTS = new BundleType(2);
    public static final BundleType ALERT_FEEDS = new BundleType(3);
    public static final BundleType CHECKLISTS = new BundleType(4);
    public static final BundleType WEBEOC_SERVICE_TYPES = new BundleType(5);
    public static final BundleType MODULES = new BundleType(6);
    public static final BundleType SECTIONS = new BundleType(7);
    public static final BundleType STATES = new BundleType(8);
    public static final BundleType TAGS = new BundleType(9);
    public static final BundleType TASKS = new BundleType(10);
    /**
     * Values 0 to 9 select their own switch case. Any other value, 10 included, falls to the
     * default tasks case.
     */
    public final int index;
    /**
     * Public, so callers can build instances beyond the constants. An index outside 0 to 9 behaves
     * like TASKS in both switches.
     */
    public BundleType(int i){
        this.index=i;
    }

    /**
     * Starts a fetch of the bundle at targetURL. AppInfoApi parses it into the bundle class for
     * this index and delivers it to a new BundleCacheWriter built with the application. The writer
     * number equals the index only for 0 to 5: MODULES (6) passes 8, SECTIONS 9, STATES 11, TAGS
     * 12 and TASKS 13. A new case has to pick its writer number separately from its index.
     */
    @Override
    public final void download(String targetURL, MainApplication ma){
        // Only the URL is checked, and the name reported on null is "url". The application is
        // passed to the writer without a check.
        Intrinsics.checkNotNullParameter(targetURL, "url");
        switch(index){
            case 0: AppInfoApi.INSTANCE.fetchJson(AlertCategoriesBundle.class, targetURL,(new BundleCacheWriter(ma, 0))); break;
            case 1: AppInfoApi.INSTANCE.fetchJson(AlertEventMetaBundle.class,targetURL,(new BundleCacheWriter(ma,1))); break;
            case 2: AppInfoApi.INSTANCE.fetchJson(AlertEventsBundle.class,targetURL,(new BundleCacheWriter(ma,2))); break;
            case 3: AppInfoApi.INSTANCE.fetchJson(AlertFeedsBase.class,targetURL,(new BundleCacheWriter(ma,3))); break;
            case 4: AppInfoApi.INSTANCE.fetchJson(ChecklistsBundle.class,targetURL,(new BundleCacheWriter(ma,4))); break;
            case 5: AppInfoApi.INSTANCE.fetchJson(EocServiceTypesBase.class,targetURL, (new BundleCacheWriter(ma, 5))); break;
            // From here on the writer number no longer equals the index: index 6 gives writer 8.
            case 6: AppInfoApi.INSTANCE.fetchJson(ModulesBundle.class,targetURL,(new BundleCacheWriter(ma,8))); break;
            case 7: AppInfoApi.INSTANCE.fetchJson(SectionsBase.class,targetURL,(new BundleCacheWriter(ma,9))); break;
            case 8: AppInfoApi.INSTANCE.fetchJson(StatesBundle.class,targetURL,(new BundleCacheWriter(ma, 11))); break;
            case 9: AppInfoApi.INSTANCE.fetchJson(TagsBundle.class,targetURL,(new BundleCacheWriter(ma,12))); break;
            // Covers TASKS and any index outside 0 to 9, so an unknown index downloads as a
            // TasksBundle into writer 13.
            default: AppInfoApi.INSTANCE.fetchJson(TasksBundle.class,targetURL,(new BundleCacheWriter(ma,13))); break;
        }
    }

    /**
     * Maps the index to the bundle's JSON file name, with the same default as download, so index
     * 10 and any unknown index give tasks.json. The read methods hardcode these same names for
     * their asset fallback rather than calling this.
     */
    @Override
    public final String getFileName(){
        switch (index) {
            case 0:  return "alert_categories.json";
            case 1: return  "alert_event_meta.json";
            case 2:  return  "alert_events.json";
            case 3:  return  "alert_feeds.json";
            case 4:  return  "checklists.json";
            case 5: return "webeoc_service_types.json";
            case 6:  return  "modules.json";
            case 7:  return  "sections.json";
            case 8:  return  "states.json";
            case 9:  return  "tags.json";
               // TASKS and every index outside 0 to 9 share this name.
               default:
                return  "tasks.json";
        }
    }

    /**
     * Looks up the display name for a state abbreviation. It scans the bundle's data in order and
     * takes the first State whose abbreviation equals the argument. It returns that State's
     * localised name, or the abbreviation itself when nothing matches. With data holding a State
     * whose abbreviation is "CA", passing "CA" returns Strings.localise of that State's name,
     * while "ZZ" returns "ZZ".
     */
    public static String getStateName(StatesBundle statesBase,String abbreviation) {
        Intrinsics.checkNotNullParameter(statesBase, "statesBase");
        // Each element is cast to State when compared, so a data item of another type throws
        // ClassCastException.
        Iterator iterator = statesBase.getData().iterator();

        Object found;
        while(true) {
            if (iterator.hasNext()) {
                Object candidate = iterator.next();
                // areEqual handles null on both sides, so a null abbreviation matches a State
                // whose abbreviation is also null.
                if (!Intrinsics.areEqual(((State)candidate).getAbbreviation(), abbreviation)) {
                    continue;
                }

                found = candidate;
                break;
            }

            // Reached only when the iterator runs out, so found is null exactly when no State
            // matched.
            found = null;
            break;
        }

        State state = (State)found;
        if (state != null) {
            Strings strings = Strings.INSTANCE;
            return Strings.localise(state.getName());
        } else {
            // Returns the caller's abbreviation unchanged, which is null if null was passed and no
            // State matched.
            return abbreviation;
        }
    }

    /**
     * Takes the centre of a monitored location's region and asks EocManager for facilities within
     * radius of that point, wrapping the list in a FacilitiesResponse. Circle and Point regions
     * supply their own coordinates, and any other region type is searched from latitude 0,
     * longitude 0. An exception from the search itself is recorded to CrashReporter and replaced
     * by a response holding an empty list rather than thrown.
     */
    public static FacilitiesResponse locationToCoordinates(MonitoredLocation mLocation){
            GeoJsonObject region = mLocation.getRegion();
            // Throws NullPointerException when the location has no region. This check sits outside
            // the try below, so that failure is not turned into an empty response.
            Intrinsics.checkNotNullExpressionValue(region, "getRegion(...)");
            final LngLatAlt coordinates;
            // Only these two shapes give a centre here. A Circle contributes its centre
            // coordinates and ignores its radius.
            if (region instanceof Circle) {
                coordinates = ((Circle)region).getCoordinates();
                Intrinsics.checkNotNullExpressionValue(coordinates, "getCoordinates(...)");
            } else if (region instanceof Point) {
                coordinates = ((Point)region).getCoordinates();
                Intrinsics.checkNotNullExpressionValue(coordinates, "getCoordinates(...)");
            } else {
                // Every other region type lands here and is searched from the origin. Both values
                // are zero, so their argument order makes no difference.
                coordinates = new LngLatAlt(0.0, 0.0);
            }

            try {
                // findFacilitiesWithinRadius takes latitude first and longitude second, read
                // through the named getters.
                return new FacilitiesResponse(EocManager.INSTANCE.findFacilitiesWithinRadius(coordinates.getLatitude(), coordinates.getLongitude()));
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                return new FacilitiesResponse(EmptyList.INSTANCE);
            }
    }

    public static LinkTarget resolveAppLink(Context context, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        int colonIndex = url.indexOf(':');
        String scheme;
        if (colonIndex >= 0) {
                    scheme = url.substring(0, colonIndex);
        } else {
            // With no colon there is no scheme, which later sends the URL to the browser branch.
            scheme = null;
        }

        // When colonIndex is -1 this is substring(0), the whole URL. Segments are still built, but
        // the browser branch does not use them.
        String path = url.substring(colonIndex + 1);
        Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
        // Drop the leading slashes before splitting the path into segments
        char[] trimChars = new char[]{'/'};
        int length = path.length();
        int start = 0;
        CharSequence trimmed;
        while (true) {
            // Every character was a slash, or the path was empty, so the trimmed text is empty and
            // the split below yields a single empty segment.
            if (start >= length) {
                trimmed = "";
                break;
            }
            char current = path.charAt(start);
            int matchIndex = 0;
            while (true) {
                // No trim character matched, so -1 marks the current character as the first one to
                // keep.
                if (matchIndex >= trimChars.length) {
                    matchIndex = -1;
                    break;
                }
                if (current == trimChars[matchIndex]) {
                    break;
                }
                matchIndex++;
            }
            if (matchIndex < 0) {
                // Keeps everything from the first non-slash character, so only leading slashes are
                // dropped: "///a//b/" becomes "a//b/".
                trimmed = path.subSequence(start, path.length());
                break;
            }
            start++;
        }
        // The -1 limit keeps trailing empty strings, so "a//b/" splits into ["a", "", "b", ""].
        // split returns at least one element, even for empty text.
        List segments = Arrays.asList(trimmed.toString().split("/", -1));
        // Case-sensitive exact match, so "APP:..." and "https:..." both take the browser branch.
        if (Intrinsics.areEqual(scheme, "app")) {
            String router = (String)CollectionsKt.firstOrNull(segments);
            Intent intent;
            // firstOrNull gives null only for an empty list, and split never returns one. In
            // practice every app URL reaches the switch, and an empty first segment falls to its
            // default.
            if (router != null) {
                    switch (router) {
                        case "beta_testing":
                            // This route takes nothing from the URL and builds its config from a
                            // fixed constant.
                            return new BetaTestingLink(new BetaTestingConfig(14));
                        case "change_language":
                            intent = new Intent(context, ChangeLanguageActivity.class);
                            return new IntentLink(intent);
                        case "zendesk_faq": {
                            // Opens the articles list for the default FAQ category id, with no
                            // section id. Any further segments in the URL are ignored.
                            intent = SettingKey.createArticlesIntent(context, ZendeskConfig.DEFAULT.faqCategoryId, null, 4);
                            return  new IntentLink(intent);
                        }
                        case "zendesk_category":
                        case "zendesk_article":
                        case "zendesk_section": {
                                // The three Zendesk id routes share this parsing. The second
                                // segment must exist and parse as a long, so "zendesk_section/abc"
                                // or a bare "zendesk_section" returns null here. That null comes
                                // without the crash report that unknown routes get.
                                String idText = (String)CollectionsKt.getOrNull(segments, 1);
                                if (idText != null) {
                                    // toLongOrNull returns null for text that is not a valid long,
                                    // including values beyond the long range, instead of throwing.
                                    Number number = StringsKt.toLongOrNull(idText);
                                    if (number != null) {
                                        long id = number.longValue();
                                        // Dispatches on router again now that the id is known. The
                                        // default handles zendesk_category, the only other route
                                        // that reaches this inner switch.
                                        switch (router) {
                                            case "zendesk_article": {
                                                intent = ArticleIntents.createArticleDetailIntent(context, id);
                                                return new IntentLink(intent);
                                            }
                                            case "zendesk_section": {
                                                // A section id goes in the third argument, and the
                                                // category slot is null.
                                                intent = SettingKey.createArticlesIntent(context, null, id, 2);
                                                return new IntentLink(intent);
                                            }
                                            default: {
                                                // A category id goes in the second argument, the
                                                // same slot zendesk_faq fills with its default
                                                // category.
                                                intent = SettingKey.createArticlesIntent(context, id, null, 4);
                                                return new IntentLink(intent);
                                            }
                                        }
                                    }
                                }

                                // Reached when the id segment is missing or not a number. Unlike
                                // an unknown route, nothing is logged.
                                return null;
                            }
                        case "strobe_light_toggle":
                            // The toggle and action routes return shared singletons instead of
                            // intents, so they need no Context and ignore any further segments.
                            return StrobeLightToggle.INSTANCE;
                        case "alarm_toggle":
                            return AlarmToggle.INSTANCE;
                        case "flashlight_toggle":
                            return FlashlightToggle.INSTANCE;
                        case "tornado_siren_toggle":
                            return TornadoSirenToggle.INSTANCE;
                        case "launch_arc_fa":
                            return LaunchArcFa.INSTANCE;
                        case "zendesk_report":
                            return ZendeskReportLink.INSTANCE;
                        case "i_am_safe":
                            // Needs a non-null Context to build the explicit intent, as does
                            // change_language above.
                            intent = new Intent(context, ImSafeActivity.class);
                            return new IntentLink(intent);

                        case "share_app":
                            Strings strings = Strings.INSTANCE;
                            // The shared text is the localised APP_SHARE_LINK string, sent as
                            // plain text through an ACTION_SEND intent.
                            String sharingLink = Strings.localise("APP_SHARE_LINK");
                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            shareIntent.putExtra("android.intent.extra.TEXT", sharingLink);
                            shareIntent.setType("text/plain");
                            // Copies shareIntent before wrapping it. The Intent copy constructor
                            // carries over the action, type and the text extra set above.
                            intent = new Intent(shareIntent);
                            return new IntentLink(intent);
                        default:
                            break;
 }
            }
            // Reached from the switch default for any unrecognised first segment. The full URL is
            // logged and an UnexpectedAppLinkException is recorded, not thrown, before null is
            // returned.
            CrashReporter crashReporter = CrashReporter.getInstance();
            crashReporter.log("Unknown app URL: " + url);
            crashReporter.recordException(new Sections$AppLinks$UnexpectedAppLinkException("Encountered an unexpected app link when trying to resolve link intent"));
            return null;
        } else {
            // The helper is given only the Context. The URL itself goes only into the VIEW intent
            // built next.
            AlertUiUtilsKt.openLinkInBrowser(context);
            Intent broInt = new Intent("android.intent.action.VIEW");
            // Uses the original URL, not the trimmed path, so the scheme and slashes are kept.
            broInt.setData(Uri.parse(url));
            return new IntentLink(broInt);
        }
    }

    /**
     * Reads the questionnaire answers stored as a JSON integer array under
     * plans_questionnaire_answers in the plans_shared_pref preferences. It returns them as a set,
     * so duplicates collapse: "[3,1,3]" gives {3, 1}. A missing key reads as "[]" and gives an
     * empty set. Malformed JSON, or a stored JSON null that fails the not-null check, is recorded
     * to CrashReporter and also gives an empty set.
     */
    public static Set getQuestionnaireAnswers(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Mode 0 is Context.MODE_PRIVATE. Gson parses the stored string straight into an
            // Integer array.
            Integer[] val = (Integer[])new Gson().fromJson(context.getSharedPreferences("plans_shared_pref", 0).getString("plans_questionnaire_answers", "[]"), Integer[].class);
            // Gson returns null for the JSON literal null. This check then throws, and the catch
            // below turns that into an empty set.
            Intrinsics.checkNotNullExpressionValue(val, "fromJson(...)");
            return ArraysKt.toSet(val);
        } catch (Exception e) {
                    // Catches Exception, so a bad stored value never escapes to callers such as
                    // getFilteredTags. They see no answers instead.
                    CrashReporter.getInstance().recordException(e);
                    return EmptySet.INSTANCE;
        }
    }

    /**
     * Loads the alert categories bundle. It parses this instance's cache file if that file exists,
     * and otherwise the alert_categories.json asset. A parse failure on the cache file is logged
     * with the file size, flags the bundle for redownload in bundle_object_prefs, is recorded to
     * CrashReporter, and then falls back to the asset. The cache file comes from getCacheFile on
     * whichever instance is called, so that choice decides which cache file is parsed as an
     * AlertCategoriesBundle.
     */
    public AlertCategoriesBundle readAlertCategories(Context context){
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            long startTimeMillis;
            long endTimeMillis;
            String needsRefetching="alert_categories.json";
            AlertCategoriesBundle result_bundle;

            // Locks on this instance, so two reads through the same BundleType run one after the
            // other, while reads through different instances can overlap. The lock covers the
            // whole read, the fallback included.
            synchronized(this) {
                startTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started reading bundleObject alert_categories.json from cache at time " + startTimeMillis);

                // Taken from this instance, not from the fixed name held in needsRefetching.
                File cacheFile = this.getCacheFile(context); //holds file location

                // A cached copy that cannot be read falls back to the copy shipped in the assets
                readFromAssets:
                if (cacheFile.exists()) {
                    // Opening the stream sits outside the try, so a cache file that exists but
                    // cannot be opened throws out of the method instead of falling back to the
                    // assets.
                    JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(cacheFile)));

                    try {
                        // TypeToken.get of the class gives Gson the target type. Malformed or
                        // mismatched JSON throws here and goes to the catch.
                        result_bundle = (AlertCategoriesBundle) new Gson().fromJson(reader, TypeToken.get(AlertCategoriesBundle.class));
                        // Gson returns null for an empty document, so an empty cache file fails
                        // here and takes the same fallback as malformed JSON.
                        Intrinsics.checkNotNull(result_bundle);
                    } catch (Throwable e) {
                        try {
                            // Each diagnostic step below runs in its own try. A failure while
                            // sizing or marking is attached to e as suppressed, and the fallback
                            // still happens.
                            CrashReporter.getInstance().log("Error trying to read bundle object " + needsRefetching + ".");

                            try {
                                long fileSize = cacheFile.length();
                                // Uses integer division, so a 5000-byte file logs as approx. 4
                                // kilobytes and anything under 1024 bytes as 0.
                                CrashReporter.getInstance().log("File size: " + fileSize + " bytes (approx. " + fileSize / 1024 + " kilobytes)");
                            } catch (Throwable sizeError) {
                                CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                                ExceptionsKt.addSuppressed(e, sizeError);
                            }

                            try {
                                // Mode 0 is MODE_PRIVATE. The redownload flags live in their own
                                // bundle_object_prefs file.
                                SharedPreferences prefs = context.getSharedPreferences("bundle_object_prefs", 0);
                                if (prefs != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if (editor != null) {
                                        // The per-bundle flag key is the prefix plus the file
                                        // name, here
                                        // bundle_object_needs_refetching_alert_categories.json.
                                        String key = "bundle_object_needs_refetching_" + needsRefetching;
                                        editor.putBoolean(key, true);
                                        // A second flag under the bare prefix is set too. It is
                                        // the same key for every bundle, so any failed bundle sets
                                        // it.
                                        key = "bundle_object_needs_refetching_";
                                        editor.putBoolean(key, true);
                                        // commit writes synchronously, so both flags are stored
                                        // before the fallback read begins.
                                        editor.commit();
                                    }
                                }

                                CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                            } catch (Throwable markError) {
                                CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                                ExceptionsKt.addSuppressed(e, markError);
                            }

                            CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                            // The parse error is recorded once, together with any suppressed
                            // errors from the steps above.
                            CrashReporter.getInstance().recordException(e);
                        } finally {
                            // Closes the cache reader whether or not the logging and marking steps
                            // succeeded.
                            reader.close();
                        }
                        // Leaves the labelled block for the asset read below, so the cache-success
                        // return runs only when parsing worked.
                        break readFromAssets;
                    }
                    // Success path: the reader is closed and the cached bundle returned directly,
                    // so the finish-time log below is written only for asset reads.
                    reader.close();
                    return result_bundle;
                }

                // Reached when the cache file is missing or failed to parse. The asset name is the
                // fixed file name, not one taken from this instance.
                JsonReader ta = new JsonReader(new InputStreamReader(context.getAssets().open(needsRefetching)));
                result_bundle = (AlertCategoriesBundle) new Gson().fromJson(ta, TypeToken.get(AlertCategoriesBundle.class));
                ta.close();
                // startTimeMillis was taken inside the lock, so the logged duration covers the
                // cache attempt plus the asset read but not any wait for the lock.
                endTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished reading bundleObject " + needsRefetching + " from cache at time " + endTimeMillis + ", took " + (endTimeMillis - startTimeMillis) + "ms");
            }
            return result_bundle;
        } catch (Throwable t) {
            // Rethrows any Throwable from the steps above, including checked IOExceptions from
            // opening or closing readers, without wrapping it.
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads the AlertEventMetaBundle with the same steps as readAlertCategories. It tries this
     * instance's cache file first and then the alert_event_meta.json asset, and a failed parse
     * sets the redownload flag keyed by that name.
     */
    public AlertEventMetaBundle readAlertEventMeta(Context context){
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            long startTimeMillis;
            long endTimeMillis;
            String needsRefetching="alert_event_meta.json";
            AlertEventMetaBundle result_bundle;

            // Same per-instance lock, so this read waits for any other read running through the
            // same instance.
            synchronized(this) {
                startTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started reading bundleObject alert_event_meta.json from cache at time " + startTimeMillis);

                File cacheFile = this.getCacheFile(context); //holds file location

                // A cached copy that cannot be read falls back to the copy shipped in the assets
                readFromAssets:
                if (cacheFile.exists()) {
                    // An open failure here propagates instead of falling back, since it sits
                    // outside the parse try.
                    JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(cacheFile)));

                    try {
                        result_bundle = (AlertEventMetaBundle) new Gson().fromJson(reader, TypeToken.get(AlertEventMetaBundle.class));
                        // An empty cache file yields null from Gson and fails here, taking the
                        // asset fallback.
                        Intrinsics.checkNotNull(result_bundle);
                    } catch (Throwable e) {
                        try {
                            CrashReporter.getInstance().log("Error trying to read bundle object " + needsRefetching + ".");

                            try {
                                long fileSize = cacheFile.length();
                                CrashReporter.getInstance().log("File size: " + fileSize + " bytes (approx. " + fileSize / 1024 + " kilobytes)");
                            } catch (Throwable sizeError) {
                                CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                                ExceptionsKt.addSuppressed(e, sizeError);
                            }

                            try {
                                SharedPreferences prefs = context.getSharedPreferences("bundle_object_prefs", 0);
                                if (prefs != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if (editor != null) {
                                        // Here the per-bundle key is
                                        // bundle_object_needs_refetching_alert_event_meta.json.
                                        String key = "bundle_object_needs_refetching_" + needsRefetching;
                                        editor.putBoolean(key, true);
                                        key = "bundle_object_needs_refetching_";
                                        editor.putBoolean(key, true);
                                        editor.commit();
                                    }
                                }

                                CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                            } catch (Throwable markError) {
                                CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                                ExceptionsKt.addSuppressed(e, markError);
                            }

                            CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                            CrashReporter.getInstance().recordException(e);
                        } finally {
                            reader.close();
                        }
                        // Continues to the asset read once the failure is logged, flagged and
                        // recorded.
                        break readFromAssets;
                    }
                    reader.close();
                    return result_bundle;
                }

                // The asset fallback has no try of its own. A missing or malformed asset leaves
                // through sneakyThrow.
                JsonReader ta = new JsonReader(new InputStreamReader(context.getAssets().open(needsRefetching)));
                result_bundle = (AlertEventMetaBundle) new Gson().fromJson(ta, TypeToken.get(AlertEventMetaBundle.class));
                ta.close();
                endTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished reading bundleObject " + needsRefetching + " from cache at time " + endTimeMillis + ", took " + (endTimeMillis - startTimeMillis) + "ms");
            }
            return result_bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads the AlertEventsBundle the same way, trying the cache file first and then the
     * alert_events.json asset, which also names its redownload flag.
     */
    public AlertEventsBundle readAlertEvents(Context context){
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            long startTimeMillis;
            long endTimeMillis;
            String needsRefetching="alert_events.json";
            AlertEventsBundle result_bundle;

            synchronized(this) {
                startTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started reading bundleObject alert_events.json from cache at time " + startTimeMillis);

                File cacheFile = this.getCacheFile(context); //holds file location

                // A cached copy that cannot be read falls back to the copy shipped in the assets
                readFromAssets:
                if (cacheFile.exists()) {
                    // Opening the cache stream outside the try means only parse errors reach the
                    // asset fallback.
                    JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(cacheFile)));

                    try {
                        result_bundle = (AlertEventsBundle) new Gson().fromJson(reader, TypeToken.get(AlertEventsBundle.class));
                        Intrinsics.checkNotNull(result_bundle);
                    } catch (Throwable e) {
                        try {
                            CrashReporter.getInstance().log("Error trying to read bundle object " + needsRefetching + ".");

                            try {
                                long fileSize = cacheFile.length();
                                CrashReporter.getInstance().log("File size: " + fileSize + " bytes (approx. " + fileSize / 1024 + " kilobytes)");
                            } catch (Throwable sizeError) {
                                CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                                ExceptionsKt.addSuppressed(e, sizeError);
                            }

                            try {
                                SharedPreferences prefs = context.getSharedPreferences("bundle_object_prefs", 0);
                                if (prefs != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if (editor != null) {
                                        // Per-bundle key:
                                        // bundle_object_needs_refetching_alert_events.json.
                                        String key = "bundle_object_needs_refetching_" + needsRefetching;
                                        editor.putBoolean(key, true);
                                        key = "bundle_object_needs_refetching_";
                                        editor.putBoolean(key, true);
                                        editor.commit();
                                    }
                                }

                                CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                            } catch (Throwable markError) {
                                CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                                ExceptionsKt.addSuppressed(e, markError);
                            }

                            CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                            CrashReporter.getInstance().recordException(e);
                        } finally {
                            reader.close();
                        }
                        break readFromAssets;
                    }
                    // On success the bundle is returned without the finish-time log.
                    reader.close();
                    return result_bundle;
                }

                JsonReader ta = new JsonReader(new InputStreamReader(context.getAssets().open(needsRefetching)));
                result_bundle = (AlertEventsBundle) new Gson().fromJson(ta, TypeToken.get(AlertEventsBundle.class));
                ta.close();
                endTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished reading bundleObject " + needsRefetching + " from cache at time " + endTimeMillis + ", took " + (endTimeMillis - startTimeMillis) + "ms");
            }
            return result_bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads the alert feeds as an AlertFeedsBase, using the cache file first and then the
     * alert_feeds.json asset. It follows the same logging, flagging and fallback steps as the
     * other read methods.
     */
    public AlertFeedsBase readAlertFeeds(Context context){
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            long startTimeMillis;
            long endTimeMillis;
            String needsRefetching="alert_feeds.json";
            AlertFeedsBase result_bundle;

            synchronized(this) {
                startTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started reading bundleObject alert_feeds.json from cache at time " + startTimeMillis);

                File cacheFile = this.getCacheFile(context); //holds file location

                // A cached copy that cannot be read falls back to the copy shipped in the assets
                readFromAssets:
                if (cacheFile.exists()) {
                    JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(cacheFile)));

                    try {
                        result_bundle = (AlertFeedsBase) new Gson().fromJson(reader, TypeToken.get(AlertFeedsBase.class));
                        Intrinsics.checkNotNull(result_bundle);
                    } catch (Throwable e) {
                        try {
                            CrashReporter.getInstance().log("Error trying to read bundle object " + needsRefetching + ".");

                            try {
                                long fileSize = cacheFile.length();
                                CrashReporter.getInstance().log("File size: " + fileSize + " bytes (approx. " + fileSize / 1024 + " kilobytes)");
                            } catch (Throwable sizeError) {
                                CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                                ExceptionsKt.addSuppressed(e, sizeError);
                            }

                            try {
                                SharedPreferences prefs = context.getSharedPreferences("bundle_object_prefs", 0);
                                if (prefs != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if (editor != null) {
                                        // Per-bundle key:
                                        // bundle_object_needs_refetching_alert_feeds.json.
                                        String key = "bundle_object_needs_refetching_" + needsRefetching;
                                        editor.putBoolean(key, true);
                                        key = "bundle_object_needs_refetching_";
                                        editor.putBoolean(key, true);
                                        editor.commit();
                                    }
                                }

                                CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                            } catch (Throwable markError) {
                                CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                                ExceptionsKt.addSuppressed(e, markError);
                            }

                            CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                            CrashReporter.getInstance().recordException(e);
                        } finally {
                            reader.close();
                        }
                        break readFromAssets;
                    }
                    reader.close();
                    return result_bundle;
                }

                // The asset is read only when the cache file is missing or failed to parse.
                JsonReader ta = new JsonReader(new InputStreamReader(context.getAssets().open(needsRefetching)));
                result_bundle = (AlertFeedsBase) new Gson().fromJson(ta, TypeToken.get(AlertFeedsBase.class));
                ta.close();
                endTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished reading bundleObject " + needsRefetching + " from cache at time " + endTimeMillis + ", took " + (endTimeMillis - startTimeMillis) + "ms");
            }
            return result_bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads the ChecklistsBundle from the cache file or the checklists.json asset. findModuleById
     * reads through this method, so it shares the same lock and fallback.
     */
    public ChecklistsBundle readChecklists(Context context){
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            long startTimeMillis;
            long endTimeMillis;
            String needsRefetching="checklists.json";
            ChecklistsBundle result_bundle;

            synchronized(this) {
                startTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started reading bundleObject checklists.json from cache at time " + startTimeMillis);

                File cacheFile = this.getCacheFile(context); //holds file location

                // A cached copy that cannot be read falls back to the copy shipped in the assets
                readFromAssets:
                if (cacheFile.exists()) {
                    JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(cacheFile)));

                    try {
                        result_bundle = (ChecklistsBundle) new Gson().fromJson(reader, TypeToken.get(ChecklistsBundle.class));
                        Intrinsics.checkNotNull(result_bundle);
                    } catch (Throwable e) {
                        try {
                            CrashReporter.getInstance().log("Error trying to read bundle object " + needsRefetching + ".");

                            try {
                                long fileSize = cacheFile.length();
                                CrashReporter.getInstance().log("File size: " + fileSize + " bytes (approx. " + fileSize / 1024 + " kilobytes)");
                            } catch (Throwable sizeError) {
                                CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                                ExceptionsKt.addSuppressed(e, sizeError);
                            }

                            try {
                                SharedPreferences prefs = context.getSharedPreferences("bundle_object_prefs", 0);
                                if (prefs != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if (editor != null) {
                                        // Per-bundle key:
                                        // bundle_object_needs_refetching_checklists.json.
                                        String key = "bundle_object_needs_refetching_" + needsRefetching;
                                        editor.putBoolean(key, true);
                                        key = "bundle_object_needs_refetching_";
                                        editor.putBoolean(key, true);
                                        editor.commit();
                                    }
                                }

                                CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                            } catch (Throwable markError) {
                                CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                                ExceptionsKt.addSuppressed(e, markError);
                            }

                            CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                            CrashReporter.getInstance().recordException(e);
                        } finally {
                            reader.close();
                        }
                        break readFromAssets;
                    }
                    reader.close();
                    return result_bundle;
                }

                // A failure while reading the asset is not caught locally and propagates
                // unchanged.
                JsonReader ta = new JsonReader(new InputStreamReader(context.getAssets().open(needsRefetching)));
                result_bundle = (ChecklistsBundle) new Gson().fromJson(ta, TypeToken.get(ChecklistsBundle.class));
                ta.close();
                endTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished reading bundleObject " + needsRefetching + " from cache at time " + endTimeMillis + ", took " + (endTimeMillis - startTimeMillis) + "ms");
            }
            return result_bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads the ModulesBundle from the cache file or the modules.json asset. findSectionById reads
     * through this method.
     */
    public ModulesBundle readModules(Context context){
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            long startTimeMillis;
            long endTimeMillis;
            String needsRefetching="modules.json";
            ModulesBundle result_bundle;

            synchronized(this) {
                startTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started reading bundleObject modules.json from cache at time " + startTimeMillis);

                File cacheFile = this.getCacheFile(context); //holds file location

                // A cached copy that cannot be read falls back to the copy shipped in the assets
                readFromAssets:
                if (cacheFile.exists()) {
                    JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(cacheFile)));

                    try {
                        result_bundle = (ModulesBundle) new Gson().fromJson(reader, TypeToken.get(ModulesBundle.class));
                        Intrinsics.checkNotNull(result_bundle);
                    } catch (Throwable e) {
                        try {
                            CrashReporter.getInstance().log("Error trying to read bundle object " + needsRefetching + ".");

                            try {
                                long fileSize = cacheFile.length();
                                CrashReporter.getInstance().log("File size: " + fileSize + " bytes (approx. " + fileSize / 1024 + " kilobytes)");
                            } catch (Throwable sizeError) {
                                CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                                ExceptionsKt.addSuppressed(e, sizeError);
                            }

                            try {
                                SharedPreferences prefs = context.getSharedPreferences("bundle_object_prefs", 0);
                                if (prefs != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if (editor != null) {
                                        // Per-bundle key:
                                        // bundle_object_needs_refetching_modules.json.
                                        String key = "bundle_object_needs_refetching_" + needsRefetching;
                                        editor.putBoolean(key, true);
                                        key = "bundle_object_needs_refetching_";
                                        editor.putBoolean(key, true);
                                        editor.commit();
                                    }
                                }

                                CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                            } catch (Throwable markError) {
                                CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                                ExceptionsKt.addSuppressed(e, markError);
                            }

                            CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                            CrashReporter.getInstance().recordException(e);
                        } finally {
                            reader.close();
                        }
                        break readFromAssets;
                    }
                    reader.close();
                    return result_bundle;
                }

                JsonReader ta = new JsonReader(new InputStreamReader(context.getAssets().open(needsRefetching)));
                result_bundle = (ModulesBundle) new Gson().fromJson(ta, TypeToken.get(ModulesBundle.class));
                ta.close();
                endTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished reading bundleObject " + needsRefetching + " from cache at time " + endTimeMillis + ", took " + (endTimeMillis - startTimeMillis) + "ms");
            }
            return result_bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the first item in the checklists bundle whose getId equals id, or null when none
     * does. It reads through readChecklists on this instance, and the bundle is parsed again on
     * every call. Each item is cast to ModuleItem, so an item of another type throws
     * ClassCastException.
     */
    public ModuleItem findModuleById(Context context,int id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Iterator iterator=(this.readChecklists(context).getData()).iterator();
        Object o= null;
        while(iterator.hasNext()) {
            o = iterator.next();
            // Stops at the first match, so when ids repeat the earliest item in bundle order wins.
            if (((ModuleItem)o).getId() == id) {
                break;
            }
            // Reset after each miss, so running off the end leaves o null instead of the last item
            // checked.
            o = null;
        }
        ModuleItem result = (ModuleItem)o;

        return result;
    }

    /**
     * Returns the first entry of the modules bundle whose getModuleId equals id, or null when none
     * matches. Each item is cast to ModuleData, and the bundle is read through readModules on
     * every call.
     */
    public ModuleData findSectionById(Context context,int id) {

        Intrinsics.checkNotNullParameter(context, "context");
        Iterator iterator=(this.readModules(context).getData()).iterator();
        Object o= null;
        while(iterator.hasNext()) {
            o = iterator.next();
            // Matches on the module id field of each entry, so the id argument is compared as a
            // module id.
            if (((ModuleData)o).getModuleId() == id) {
                break;
            }
            // Reset after each miss, so a search with no match returns null.
            o = null;
        }
        ModuleData result = (ModuleData)o;

        return result;
    }

    /**
     * Loads the StatesBundle from the cache file or the states.json asset. getStateName takes a
     * bundle of this type from its caller rather than reading one itself.
     */
    public StatesBundle readStates(Context context){
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            long startTimeMillis;
            long endTimeMillis;
            String needsRefetching="states.json";
            StatesBundle result_bundle;

            synchronized(this) {
                startTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started reading bundleObject states.json from cache at time " + startTimeMillis);

                File cacheFile = this.getCacheFile(context); //holds file location

                // A cached copy that cannot be read falls back to the copy shipped in the assets
                readFromAssets:
                if (cacheFile.exists()) {
                    JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(cacheFile)));

                    try {
                        result_bundle = (StatesBundle) new Gson().fromJson(reader, TypeToken.get(StatesBundle.class));
                        Intrinsics.checkNotNull(result_bundle);
                    } catch (Throwable e) {
                        try {
                            CrashReporter.getInstance().log("Error trying to read bundle object " + needsRefetching + ".");

                            try {
                                long fileSize = cacheFile.length();
                                CrashReporter.getInstance().log("File size: " + fileSize + " bytes (approx. " + fileSize / 1024 + " kilobytes)");
                            } catch (Throwable sizeError) {
                                CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                                ExceptionsKt.addSuppressed(e, sizeError);
                            }

                            try {
                                SharedPreferences prefs = context.getSharedPreferences("bundle_object_prefs", 0);
                                if (prefs != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if (editor != null) {
                                        // Per-bundle key:
                                        // bundle_object_needs_refetching_states.json.
                                        String key = "bundle_object_needs_refetching_" + needsRefetching;
                                        editor.putBoolean(key, true);
                                        key = "bundle_object_needs_refetching_";
                                        editor.putBoolean(key, true);
                                        editor.commit();
                                    }
                                }

                                CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                            } catch (Throwable markError) {
                                CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                                ExceptionsKt.addSuppressed(e, markError);
                            }

                            CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                            CrashReporter.getInstance().recordException(e);
                        } finally {
                            reader.close();
                        }
                        break readFromAssets;
                    }
                    reader.close();
                    return result_bundle;
                }

                JsonReader ta = new JsonReader(new InputStreamReader(context.getAssets().open(needsRefetching)));
                result_bundle = (StatesBundle) new Gson().fromJson(ta, TypeToken.get(StatesBundle.class));
                ta.close();
                endTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished reading bundleObject " + needsRefetching + " from cache at time " + endTimeMillis + ", took " + (endTimeMillis - startTimeMillis) + "ms");
            }
            return result_bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads the TagsBundle from the cache file or the tags.json asset. getFilteredTags reads
     * through this method on each call.
     */
    public TagsBundle readTags(Context context){
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            long startTimeMillis;
            long endTimeMillis;
            String needsRefetching="tags.json";
            TagsBundle result_bundle;

            synchronized(this) {
                startTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started reading bundleObject tags.json from cache at time " + startTimeMillis);

                File cacheFile = this.getCacheFile(context); //holds file location

                // A cached copy that cannot be read falls back to the copy shipped in the assets
                readFromAssets:
                if (cacheFile.exists()) {
                    JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(cacheFile)));

                    try {
                        result_bundle = (TagsBundle) new Gson().fromJson(reader, TypeToken.get(TagsBundle.class));
                        Intrinsics.checkNotNull(result_bundle);
                    } catch (Throwable e) {
                        try {
                            CrashReporter.getInstance().log("Error trying to read bundle object " + needsRefetching + ".");

                            try {
                                long fileSize = cacheFile.length();
                                CrashReporter.getInstance().log("File size: " + fileSize + " bytes (approx. " + fileSize / 1024 + " kilobytes)");
                            } catch (Throwable sizeError) {
                                CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                                ExceptionsKt.addSuppressed(e, sizeError);
                            }

                            try {
                                SharedPreferences prefs = context.getSharedPreferences("bundle_object_prefs", 0);
                                if (prefs != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if (editor != null) {
                                        // Per-bundle key:
                                        // bundle_object_needs_refetching_tags.json.
                                        String key = "bundle_object_needs_refetching_" + needsRefetching;
                                        editor.putBoolean(key, true);
                                        key = "bundle_object_needs_refetching_";
                                        editor.putBoolean(key, true);
                                        editor.commit();
                                    }
                                }

                                CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                            } catch (Throwable markError) {
                                CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                                ExceptionsKt.addSuppressed(e, markError);
                            }

                            CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                            CrashReporter.getInstance().recordException(e);
                        } finally {
                            reader.close();
                        }
                        break readFromAssets;
                    }
                    reader.close();
                    return result_bundle;
                }

                JsonReader ta = new JsonReader(new InputStreamReader(context.getAssets().open(needsRefetching)));
                result_bundle = (TagsBundle) new Gson().fromJson(ta, TypeToken.get(TagsBundle.class));
                ta.close();
                endTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished reading bundleObject " + needsRefetching + " from cache at time " + endTimeMillis + ", took " + (endTimeMillis - startTimeMillis) + "ms");
            }
            return result_bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads the TasksBundle from the cache file or the tasks.json asset. filterTasksByIds reads
     * through this method on each call.
     */
    public TasksBundle readTasks(Context context){
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            long startTimeMillis;
            long endTimeMillis;
            String needsRefetching="tasks.json";
            TasksBundle result_bundle;

            synchronized(this) {
                startTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Started reading bundleObject tasks.json from cache at time " + startTimeMillis);

                File cacheFile = this.getCacheFile(context); //holds file location

                // A cached copy that cannot be read falls back to the copy shipped in the assets
                readFromAssets:
                if (cacheFile.exists()) {
                    JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(cacheFile)));

                    try {
                        result_bundle = (TasksBundle) new Gson().fromJson(reader, TypeToken.get(TasksBundle.class));
                        Intrinsics.checkNotNull(result_bundle);
                    } catch (Throwable e) {
                        try {
                            CrashReporter.getInstance().log("Error trying to read bundle object " + needsRefetching + ".");

                            try {
                                long fileSize = cacheFile.length();
                                CrashReporter.getInstance().log("File size: " + fileSize + " bytes (approx. " + fileSize / 1024 + " kilobytes)");
                            } catch (Throwable sizeError) {
                                CrashReporter.getInstance().log("Unable to get the size of the file that we attempted to read.");
                                ExceptionsKt.addSuppressed(e, sizeError);
                            }

                            try {
                                SharedPreferences prefs = context.getSharedPreferences("bundle_object_prefs", 0);
                                if (prefs != null) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    if (editor != null) {
                                        // Per-bundle key:
                                        // bundle_object_needs_refetching_tasks.json.
                                        String key = "bundle_object_needs_refetching_" + needsRefetching;
                                        editor.putBoolean(key, true);
                                        key = "bundle_object_needs_refetching_";
                                        editor.putBoolean(key, true);
                                        editor.commit();
                                    }
                                }

                                CrashReporter.getInstance().log("Marked this bundle object to be redownloaded the next time the app opens");
                            } catch (Throwable markError) {
                                CrashReporter.getInstance().log("Unable to mark this bundle object to be redownloaded the next time the app opens");
                                ExceptionsKt.addSuppressed(e, markError);
                            }

                            CrashReporter.getInstance().log("Falling back to assets copy of this bundle object.");
                            CrashReporter.getInstance().recordException(e);
                        } finally {
                            reader.close();
                        }
                        break readFromAssets;
                    }
                    reader.close();
                    return result_bundle;
                }

                JsonReader ta = new JsonReader(new InputStreamReader(context.getAssets().open(needsRefetching)));
                result_bundle = (TasksBundle) new Gson().fromJson(ta, TypeToken.get(TasksBundle.class));
                ta.close();
                endTimeMillis = System.currentTimeMillis();
                CrashReporter.getInstance().log("Finished reading bundleObject " + needsRefetching + " from cache at time " + endTimeMillis + ", took " + (endTimeMillis - startTimeMillis) + "ms");
            }
            return result_bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Keeps the tag entries whose id is among the stored questionnaire answers, in bundle order,
     * casting each entry to Category2. With no stored or readable answers the set is empty, and so
     * is the result. The tags bundle is read again on every call.
     */
    public ArrayList getFilteredTags(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
        // A bad stored value is already turned into an empty set by getQuestionnaireAnswers, so
        // this call does not throw for it.
        Set answers = getQuestionnaireAnswers(context);
        Iterable tags = this.readTags(context).getData();
        ArrayList filtered = new ArrayList();
                Iterator iterator = tags.iterator();

        Object candidate;
        while(iterator.hasNext()) {
            Object tag = iterator.next();
            candidate = tag;
            // The answers set holds Integers and contains uses equals, so an id matches only when
            // it equals a stored Integer: answers {2, 5} keep the tags with ids 2 and 5.
            if (answers.contains(((Category2)candidate).getId())) {
                            filtered.add(tag);
                }
        }

        return filtered;

    }

    /**
     * Keeps the tasks whose id appears in ids, in bundle order, casting each task to Tag. A task
     * appears at most once however often its id repeats in ids, and the order of ids does not
     * affect the result. An empty ids list gives an empty result.
     */
    public ArrayList filterTasksByIds(Context context,List ids){
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ids, "ids");
        Iterable tasks = this.readTasks(context).getData();
        ArrayList filtered = new ArrayList();
        Iterator iterator = tasks.iterator();

        Object candidate;
        while(iterator.hasNext()) {
            Object task = iterator.next();
            candidate = task;
            // List.contains scans ids for every task, so the cost grows with the number of tasks
            // times the number of ids.
            if (ids.contains(((Tag)candidate).getId())) {
                filtered.add(task);
            }
        }

        return filtered;

    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time. At the throw sneakyThrow(t) call
        // sites T is inferred as RuntimeException, so no throws clause is needed while the
        // original Throwable is thrown as it is. The method never returns normally, and the throw
        // at each call site only tells the compiler that control ends there.
        throw (T) thrown;
    }
}
