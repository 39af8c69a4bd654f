/*
 * Builds the set of alert event ids from a bundled JSON int array. It then removes ids according
 * to flags and a stored value in the "alert_events" preferences. Any failure while opening,
 * parsing or closing the resource is recorded with CrashReporter, and the method returns an empty
 * set instead of throwing.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import com.garmerex.arc.hzd.R;

import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import kotlin.collections.EmptySet;
import kotlin.io.CloseableKt;

public abstract class AlertEventIds
{
    public static final Charset CHARSET;
    public static final Set SUPPRESSED_IDS;
    
    /**
     * The filters run in sequence on one LinkedHashSet, which keeps the resource order. Each later
     * filter only sees ids the earlier ones kept.
     */
    public static Set loadAlertEventIds(final Context context) {
        final SharedPreferences sharedPrefs = context.getSharedPreferences("alert_events", 0);
        // Reads the bundled fallback id list; any failure is reported and yields an empty set.
        final JsonReader jsonReader;
        try {
            jsonReader = new JsonReader(new InputStreamReader(context.getResources().openRawResource(R.raw.fallback_alert_event_ids)));
        }
        catch (Exception ex) {
            CrashReporter.getInstance().recordException(ex);
            return EmptySet.INSTANCE;
        }
        final int[] ids;
        try {
            final Gson gson = new Gson();
            final Class type = int[].class;
            // Input that is not a JSON int array throws here and ends in the empty-set path below.
            ids = (int[]) gson.fromJson(jsonReader, TypeToken.get(type));
        }
        catch (Throwable t) {
            try {
                // Closes the reader and attaches any close failure to t. Rethrowing t lets the
                // catch record it, but only if it is an Exception; an Error still propagates.
                CloseableKt.closeFinally(jsonReader, t);
                throw t;
            }
            catch (Exception ex) {
                CrashReporter.getInstance().recordException(ex);
                return EmptySet.INSTANCE;
            }
        }
        final LinkedHashSet idSet;
        try {
            jsonReader.close();
            // A JSON null makes Gson return null. This check then throws, and the catch below
            // turns that into an empty set.
            Intrinsics.checkNotNullExpressionValue(ids, "use(...)");
            // mapCapacity sizes the set so that ids.length entries fit without rehashing.
            idSet = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(ids.length));
            for (final int id : ids) {
                idSet.add(id);
            }
        }
        catch (Exception ex) {
            CrashReporter.getInstance().recordException(ex);
            return EmptySet.INSTANCE;
        }
        // Integer.MIN_VALUE is the default when nothing has been stored under this key.
        final int intValue = sharedPrefs.getInt("last_added_alert_event_prefs_key", Integer.MIN_VALUE);
        final HazardCountFunction lastAddedFunction = new HazardCountFunction(intValue, 0);
        // Drops every id matched by the predicate built from the stored value.
        idSet.removeIf(new PredicateAdapter(0, lastAddedFunction));
        if (!sharedPrefs.getBoolean("extreme_cold_alert_events_added", false)) {
            // The four SUPPRESSED_IDS survive only once the extreme-cold flag has been set to
            // true.
            idSet.removeAll(AlertEventIds.SUPPRESSED_IDS);
        }
        if (!sharedPrefs.getBoolean("air_quality_alert_events_added", false)) {
            // The literal autoboxes to an Integer, so this removes that element from the set.
            idSet.remove(104);
        }
        return idSet;
    }
    
    static {
        CHARSET = kotlin.text.Charsets.UTF_8;
        SUPPRESSED_IDS = kotlin.collections.SetsKt.setOf(new Integer[] { 58, 59, 61, 135 });
    }
}
