/*
 * Kotlin Function1 whose work is chosen by variant, using three captured objects. Variant 1 maps
 * each monitored location to a state id via reverse geocoding, stores the results in
 * LocationStates.statesMap and then removes keys chosen by a predicate over the monitored
 * identifiers. Variant 2 compares a freshly fetched manifest with the cached one, notifies
 * registered bundle sources of changes and rewrites the cache file. Every other variant builds a
 * MonitoredLocationFilter from the argument. Any Throwable, checked or not, leaves invoke
 * unchanged through sneakyThrow.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.MainApplication;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.LngLatAlt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

public final class TaskDispatcher implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order (first, second, third, variant) differs from the field order; each branch
     * gives the three objects their own types.
     */
    public TaskDispatcher(Object object, Object object2, Object object3, int n) {
        this.variant = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            Unit unit = Unit.INSTANCE;
            // Variants 1 and 2 have their own branches. Any other value builds a
            // MonitoredLocationFilter.
            switch (this.variant) {
                case 1: {
                    // Variant 1 expects a Context, the locations to geocode, the list of monitored
                    // locations to keep, and a SharedPreferences.Editor as the argument.
                    Context context = (Context) this.first;
                    ArrayList locations = (ArrayList) this.second;
                    Iterable monitored = (List) this.third;
                    Intrinsics.checkNotNullParameter((SharedPreferences.Editor) object, "$this$edit");
                    Iterable states = BundleType.STATES.readStates(context).getData();
                    // The map's initial capacity comes from the state count and is at least 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(states, 10));
                    LinkedHashMap stateIds = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (State state : (Iterable<State>) states) {
                        String string = state.getName();
                        Integer id = state.getId();
                        Pair pair = new Pair<>(string, id);
                        // Maps state name to id in state order. A repeated name keeps its first
                        // position but takes the later id.
                        stateIds.put(pair.getFirst(), pair.getSecond());
                    }
                    ArrayList aliases = null;
                    for (Object item : locations) {
                        MonitoredLocation monitoredLocation = (MonitoredLocation) item;
                        GeoJsonObject geoJsonObject = monitoredLocation.getRegion();
                        Intrinsics.checkNotNullExpressionValue(geoJsonObject, "getRegion(...)");
                        LngLatAlt lngLatAlt = LocationManager.getCoordinates(geoJsonObject);
                        Address address = LocationManager.reverseGeocode(context, lngLatAlt.getLatitude(), lngLatAlt.getLongitude());
                        String adminArea;
                        // The admin area is preferred, then the country name. A failed reverse
                        // geocode leaves null, which no localised state name equals.
                        if (address != null) {
                            adminArea = address.getAdminArea();
                            if (adminArea == null) {
                                adminArea = address.getCountryName();
                            }
                        } else {
                            adminArea = null;
                        }
                        Map.Entry match = null;
                        for (Object candidate : stateIds.entrySet()) {
                            Map.Entry entry = (Map.Entry) candidate;
                            String key = (String) entry.getKey();
                            // Matching compares each state name's localised form with the geocoded
                            // area and takes the first match in state order.
                            if (!Strings.localize(key).equals(adminArea)) continue;
                            match = entry;
                            break;
                        }
                        // A direct match stores the id and skips alias lookup for this
                        // location.
                        Integer value = match != null ? (Integer) match.getValue() : null;
                        if (value != null) {
                            Map statesMap = LocationStates.statesMap;
                            if (statesMap == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("statesMap");
                                throw null;
                            }
                            statesMap.put(monitoredLocation.getIdentifier(), value);
                            continue;
                        }
                        // Aliases are loaded at most once per invoke, and only when a direct match
                        // fails. Only entries whose key is a known state name are kept.
                        if (aliases == null) {
                            Iterable allAliases = Strings.loadAliases(context).getData();
                            aliases = new ArrayList<>();
                            for (Object candidate : allAliases) {
                                if (!stateIds.containsKey(((TranslationEntry) candidate).key)) continue;
                                aliases.add(candidate);
                            }
                        }
                        TranslationEntry found = null;
                        for (Object candidate : aliases) {
                            Collection names = ((TranslationEntry) candidate).text.values();
                            Intrinsics.checkNotNullExpressionValue(names, "<get-values>(...)");
                            // An alias matches when any of its translated texts equals the
                            // geocoded area; the first such entry wins.
                            if (!CollectionsKt.contains(names, adminArea)) continue;
                            found = (TranslationEntry) candidate;
                            break;
                        }
                        // If neither lookup matches, the location's existing statesMap entry, if
                        // any, is left as it is.
                        if (found != null) {
                            Number number = (Integer) stateIds.get(found.key);
                            if (number != null) {
                                int intValue = number.intValue();
                                Map statesMap = LocationStates.statesMap;
                                if (statesMap == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("statesMap");
                                    throw null;
                                }
                                statesMap.put(monitoredLocation.getIdentifier(), intValue);
                            }
                        }
                    }
                        ArrayList identifiers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(monitored, 10));
                        for (MonitoredLocation location : (Iterable<MonitoredLocation>) monitored) {
                            identifiers.add(location.getIdentifier());
                        }
                        Set kept = CollectionsKt.toSet(identifiers);
                        Map statesMap = LocationStates.statesMap;
                        if (statesMap == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statesMap");
                            throw null;
                        }
                        Collection keys = statesMap.keySet();
                        CallbackDispatcher2 dispatcher = new CallbackDispatcher2(25, kept);
                        // Removing through keySet removes the whole mapping for every key the
                        // predicate, built around the identifiers from the third object, accepts.
                        keys.removeIf(new PredicateAdapter(1, dispatcher));
                    return unit;
                }
                case 2: {
                    // Variant 2 expects the cached manifest, the application and the request URL,
                    // with the fetched manifest as the argument.
                    Manifest cached = (Manifest) this.first;
                    MainApplication mainApplication = (MainApplication) this.second;
                    String string = (String) this.third;
                    Manifest latest = (Manifest) object;
                    // A null result is logged with the URL and recorded with the cached version;
                    // bundles and cache are left untouched.
                    if (latest == null) {
                        CrashReporter crashReporter = CrashReporter.getInstance();
                        crashReporter.log("Failed to get manifest from URL " + string);
                        crashReporter.recordException(new IllegalStateException(FileNameUtils.surround(cached.getInfo().getVersion(),
                                "API.getManifest with requested version ", " returned a null manifest")));
                        return unit;
                    }
                    CrashReporter.getInstance().log("Cached manifest timestamp: " + cached.getInfo().getTimestamp());
                    CrashReporter.getInstance().log("Cached manifest schema version: " + cached.getInfo().getVersion());
                    CrashReporter.getInstance().log("New manifest timestamp: " + latest.getInfo().getTimestamp());
                    CrashReporter.getInstance().log("New manifest schema version: " + latest.getInfo().getVersion());
                    // A schema version mismatch is recorded as an error; the new manifest is not
                    // applied or cached.
                    if (latest.getInfo().getVersion() != cached.getInfo().getVersion()) {
                        CrashReporter.getInstance().recordException(new IllegalStateException(FileNameUtils.interleave(
                                cached.getInfo().getVersion(), latest.getInfo().getVersion(),
                                "API.getManifest with requested version ", " returned a manifest with version ")));
                    } else {
                        Iterable latestBundles = latest.getBundles();
                        Iterable cachedBundles = cached.getBundles();
                        for (BundleMetadata bundle : (Iterable<BundleMetadata>) latestBundles) {
                            BundleMetadata previous = null;
                            // previous is the cached bundle with the same id, or null when the
                            // bundle is new.
                            for (Object candidate : cachedBundles) {
                                if (!Intrinsics.areEqual(((BundleMetadata) candidate).getId(), bundle.getId())) continue;
                                previous = (BundleMetadata) candidate;
                                break;
                            }
                            BundleSource bundleSource = (BundleSource) ((Map) ManifestLoader.registry).get(bundle.getId());
                            // Bundles with no registered BundleSource are skipped.
                            if (bundleSource == null) continue;
                            bundleSource.onUpdate(previous, bundle, mainApplication);
                        }
                        // The cache is written only after every onUpdate call returns, so an
                        // exception from one leaves the old cache file. FileOutputStream
                        // overwrites the file.
                        File file = ManifestLoader.INSTANCE.getCacheFile(mainApplication);
                        // try-with-resources closes the writer and the stream it wraps.
                        try (JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(new FileOutputStream(file)))) {
                            new Gson().toJson(latest, Manifest.class, jsonWriter);
                        }
                    }
                    return unit;
                }
                default: {
                    // The default branch builds a filter from the captured Context, Locale and map
                    // for the given AlertState.
                    AlertState alertState = (AlertState) object;
                    Intrinsics.checkNotNullParameter(alertState, "it");
                    return new MonitoredLocationFilter((Context) this.first, (Locale) this.second, alertState, (LinkedHashMap) this.third);
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException from the file write pass through unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed.
        // Erasure makes the cast a no-op, so the original Throwable is thrown. The method never
        // returns normally.
        throw (T) thrown;
    }
}
