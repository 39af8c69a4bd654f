/*
 * Tracks, while a refetch flag stored in the "bundle_object_prefs" shared preferences is set,
 * whether each of a fixed set of cached JSON bundle files can be parsed. loadBundleObject parses
 * one file with Gson, and recordBundleObjectRead marks one file as read without parsing it. Both
 * store the outcome in the static cachedBundleObjectStates map and then call
 * reportBundleReadResults. That report waits until every map value is non-null, then clears the
 * flag, drops the map and sends either a failure exception or a success log to CrashReporter. The
 * class also holds a byte-reading helper and a method that shows the alert location settings
 * dialog.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import com.garmerex.arc.hzd.MainApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import kotlin.ExceptionsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Checks that the bundle files read after a failed read marked them for refetching. The kind field
 * only changes toString; the KIND_ constants and the lazily created kind-0 instance are shared
 * instances.
 */
public final class BundleObjectManager {

    public static volatile BundleObjectManager instance = null;

    /**
     * Does nothing until every tracked file has a result: with three of the fourteen entries
     * filled, the first null it meets returns. Once all are filled, a single FALSE makes the
     * report an exception, and otherwise it is a log line.
     */
    public static void reportBundleReadResults(Context context, HashMap testedBundleObjects) {
        Intrinsics.checkNotNullParameter(context, "context");
        Collection collectionValues = testedBundleObjects.values();
        Intrinsics.checkNotNullExpressionValue(collectionValues, "<get-values>(...)");
        List results = CollectionsKt.toList(collectionValues);
        // A null value means that file is still untested, so the method leaves the flag and the
        // map untouched. An empty map skips this check and is reported as all successful.
        if (results == null || !results.isEmpty()) {
            Iterator it = results.iterator();
            while (it.hasNext()) {
                if (((Boolean) it.next()) == null) {
                    return;
                }
            }
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("bundle_object_prefs", 0);
        SharedPreferences.Editor editor;
        // Removing the key makes both load methods return early from then on, and commit writes it
        // synchronously.
        if (sharedPreferences != null && (editor = sharedPreferences.edit()) != null && (editor = editor.remove("bundle_object_needs_refetching_")) != null) {
            editor.commit();
        }
        // Dropping the map means the next getCachedBundleObjectStates call rebuilds it with every
        // entry untested.
        cachedBundleObjectStates = null;
        if (results == null || !results.isEmpty()) {
            Iterator it2 = results.iterator();
            while (it2.hasNext()) {
                // areEqual counts only an explicit FALSE as a failure, and the first one found
                // ends the method after recording it.
                if (Intrinsics.areEqual((Boolean) it2.next(), Boolean.FALSE)) {
                    CrashReporter crashReporterCreate = CrashReporter.create();
                    crashReporterCreate.recordException(new RuntimeException("All bundle objects have been tested and at least one failed to read."));
                    return;
                }
            }
        }
        CrashReporter crashReporterCreate2 = CrashReporter.create();
        crashReporterCreate2.log("All bundle objects have been tested and all of them read successfully.");
    }

    public static BundleObjectManager zeroInstance = null;

    /**
     * Keyed by bundle file name, where null means untested, TRUE means read or absent and FALSE
     * means parsing failed. Shared by every instance.
     */
    public static HashMap cachedBundleObjectStates = null;
    public final int kind;
    public static final BundleObjectManager KIND_1 = new BundleObjectManager(1);
    public static final BundleObjectManager KIND_2 = new BundleObjectManager(2);
    public static final BundleObjectManager KIND_3 = new BundleObjectManager(3);
    public static final BundleObjectManager KIND_4 = new BundleObjectManager(4);
    public static final BundleObjectManager KIND_5 = new BundleObjectManager(5);
    public static final BundleObjectManager KIND_6 = new BundleObjectManager(6);
    public static final BundleObjectManager KIND_7 = new BundleObjectManager(7);
    public static final BundleObjectManager KIND_8 = new BundleObjectManager(8);
    public static final BundleObjectManager KIND_9 = new BundleObjectManager(9);
    public static final BundleObjectManager KIND_10 = new BundleObjectManager(10);

    /**
     * Builds the map lazily with the fourteen known file names all mapped to null, and mapCapacity
     * sizes the table so those entries fit without a resize. Returns the same map until
     * reportBundleReadResults clears it.
     */
    public static HashMap getCachedBundleObjectStates() {
        HashMap hashMap = cachedBundleObjectStates;
        if (hashMap == null) {
            Pair[] pairArr = {new Pair<>(Strings.DEFAULT_BUNDLE_FILE, null), new Pair<>("alert_feeds.json", null), new Pair<>("alert_categories.json", null), new Pair<>("alert_events.json", null), new Pair<>("alert_event_meta.json", null), new Pair<>("hazards.json", null), new Pair<>("media.json", null), new Pair<>("modules.json", null), new Pair<>("sections.json", null), new Pair<>("states.json", null), new Pair<>("tags.json", null), new Pair<>("tasks.json", null), new Pair<>("checklists.json", null), new Pair<>("webeoc_service_types.json", null)};
            int capacity = MapsKt.mapCapacity(14);
            HashMap map = new HashMap<>(capacity);
            MapsKt.putAll(map, pairArr);
            cachedBundleObjectStates = map;
            return map;
        }
        return hashMap;
    }

    /**
     * Checks for null both outside and inside a class-wide lock before creating the kind-0
     * instance, so the lock is taken only while the instance is unset.
     */
    public static BundleObjectManager getZeroInstance() {
        if (zeroInstance == null) {
            synchronized (BundleObjectManager.class) {
                if (zeroInstance == null) {
                    zeroInstance = new BundleObjectManager(0);
                }
            }
        }
        return zeroInstance;
    }

    /**
     * Copies the stream into memory in 8192-byte chunks until read returns -1. On any read error
     * it prints the trace and returns null. The finally block closes the buffered wrapper, which
     * also closes the given stream, and then the output buffer.
     */
    public static byte[] readAllBytes(FileInputStream stream) {
        ByteArrayOutputStream out = null;
        InputStream input = stream;
        try {
            byte[] result = null;
            try {
                out = new ByteArrayOutputStream(8192);
                input = new BufferedInputStream(stream, 8192);
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = input.read(buffer);
                    if (read != -1) {
                        out.write(buffer, 0, read);
                    } else {
                        result = out.toByteArray();
                        return result;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
        } finally {
            try {
                input.close();
                if (out != null) {
                    out.close();
                }
            } catch (Exception closeError) {
                closeError.printStackTrace();
            }
        }
    }

    public BundleObjectManager(int kind) {
        this.kind = kind;
    }

    /**
     * Acts only while the refetch flag is set. It marks the source's file name as read without
     * opening the file, then lets the report decide whether all files are done.
     */
    public void recordBundleObjectRead(MainApplication mainApplication, BundleSource bundleObjectDefinition) {
        SharedPreferences sharedPreferencesRef = mainApplication.getSharedPreferences("bundle_object_prefs", 0);
        boolean isNeedsRefetching = sharedPreferencesRef != null && sharedPreferencesRef.getBoolean("bundle_object_needs_refetching_", false);
        if (!isNeedsRefetching) {
            return;
        }

        synchronized (this) {
            HashMap cachedBundleObjectStates2 = getCachedBundleObjectStates();
            String objectName = bundleObjectDefinition.getFileName();
            boolean success = Boolean.TRUE;
            cachedBundleObjectStates2.put(objectName, success);
            reportBundleReadResults(mainApplication, cachedBundleObjectStates2);
        }

    }

    @Override
    public String toString() {
        // Kind 7 returns a fixed class-name string, and every other kind uses Object's default.
        switch (kind) {
            case 7:
                return "coil.request.NullRequestData";
            default:
                return super.toString();
        }
    }

    /**
     * Acts only while the refetch flag is set. Parses the cached file into clazz just to test that
     * it reads, discards the object, and stores TRUE or FALSE. A missing file counts as TRUE. The
     * FileInputStream constructor can still throw FileNotFoundException if the file vanishes after
     * the exists check.
     */
    public void loadBundleObject(Context context, BundleSource bundleObject, Class clazz) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundleObject, "bundleObject");
        SharedPreferences sharedPreferences = context.getSharedPreferences("bundle_object_prefs", 0);
        boolean cachedBundleInvalid = sharedPreferences != null && sharedPreferences.getBoolean("bundle_object_needs_refetching_", false);
        if (!cachedBundleInvalid) {
            return;
        }

        synchronized (this) {
            HashMap cachedBundleObjectStates2 = getCachedBundleObjectStates();
            File bundleFile = bundleObject.getCacheFile(context);
            if (bundleFile.exists()) {
                InputStream definitionStream = new FileInputStream(bundleFile);
                JsonReader reader = new JsonReader(new InputStreamReader(definitionStream));
                try {
                    Gson jsonMapper = new Gson();
                    // The parsed result is not kept, because only whether fromJson throws matters.
                    jsonMapper.fromJson(reader, TypeToken.get(clazz));
                    cachedBundleObjectStates2.put(bundleObject.getFileName(), Boolean.TRUE);
                } catch (Throwable error) {
                    cachedBundleObjectStates2.put(bundleObject.getFileName(), Boolean.FALSE);
                    CrashReporter crashReporterCreateTwo = CrashReporter.create();
                    crashReporterCreateTwo.log("Error trying to read bundle object " + bundleObject.getFileName() + '.');
                    try {
                        long fileSizeLength = bundleFile.length();
                        CrashReporter crashReporterCreateThree = CrashReporter.create();
                        // Integer division rounds down, so a 5000-byte file logs approx. 4
                        // kilobytes.
                        crashReporterCreateThree.log("File size: " + fileSizeLength + " bytes (approx. " + (fileSizeLength / 1024) + " kilobytes)");
                    } catch (Throwable sizeError) {
                        CrashReporter crashReporterCreateThree2 = CrashReporter.create();
                        crashReporterCreateThree2.log("Unable to get the size of the file that we attempted to read.");
                        // A failure to get the size is attached to the parse error, so the
                        // recorded exception carries both.
                        ExceptionsKt.addSuppressed(error, sizeError);
                    }
                    CrashReporter crashReporterCreateFour = CrashReporter.create();
                    crashReporterCreateFour.recordException(error);
                } finally {
                    try {
                        // Closing the reader also closes its InputStreamReader and the file
                        // stream.
                        reader.close();
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                    }
                }
            } else {
                cachedBundleObjectStates2.put(bundleObject.getFileName(), Boolean.TRUE);
            }
            // Runs after every outcome, so whichever file gets the last result triggers the final
            // report.
            reportBundleReadResults(context, cachedBundleObjectStates2);
        }

    }

    /**
     * Shows the alert location settings dialog under a fixed tag that the fragment manager can
     * find it by.
     */
    public static void showLocationSettings(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        AlertLocationSettingsFragment alertLocationSettingsFragment = new AlertLocationSettingsFragment();
        alertLocationSettingsFragment.show(fragmentManager, "AlertLocationSettingsFragment");
    }
}
