/*
 * Acts as a single Kotlin one-argument callback whose behaviour is picked by an integer kind fixed
 * at construction, so one class can serve as many different lambdas. Its branches read Room tables
 * through SQLiteConnection into lists of entities, configure or migrate Room databases, answer
 * small view and formatting questions, and drive the live-location start-up. Kinds 20 and 21
 * cooperate: kind 20 asks for the last known location and registers a kind-21 instance for the
 * result, and kind 21 then marks live location enabled and starts continuous updates. The two
 * location kinds share state held in static fields of LiveLocationHelper.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garmerex.arc.hzd.fragments.InfoFragment;
import com.garmerex.arc.hzd.lib.data.ModuleDb;
import com.garmerex.arc.hzd.lib.manager.LiveLocationManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One callback whose behaviour is chosen by the constructor value. The argument passed to invoke
 * must be the type that the selected case casts to, or the cast throws ClassCastException. Any
 * value other than 0 to 28 runs the default branch. Kinds 6, 12, 13 and 16 to 19 were library
 * internals, kept in SwitchFunction2LibraryCopy.
 */
public final class SwitchFunction2 implements Function1 {
    /**
     * Chosen once in the constructor and never changed, so every call on one instance runs the
     * same branch.
     */
    public final int type;

    public SwitchFunction2(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object invoke;
        // Values 6, 12, 13 and 16 to 19 have no case here, so like any value outside 0 to 28 they
        // fall to the default branch and expect a RoomDatabase.Builder.
        switch (this.type) {
            case 0:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "it");
                // Unwraps only one level: a wrapper around another wrapper yields the inner
                // wrapper. A plain Context that is not a ContextWrapper gives null.
                invoke = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                break;
            case 1:
                int intValue = (Integer) obj;
                // Maps a half-step index to a decimal suffix: 0 gives ".0" and 1 gives ".5". Any
                // other index throws IndexOutOfBoundsException from the two-element list.
                invoke = (String) Arrays.asList(".0", ".5").get(intValue);
                break;
            case 2:
                SQLiteConnection alertZoneConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(alertZoneConnection, "_connection");
                SQLiteStatement alertZoneStatement = alertZoneConnection.prepare("SELECT * FROM alert_zone");
                try {
                    // Column indexes are looked up by name once before the loop. A missing column
                    // throws here, and the finally block still closes the statement.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(alertZoneStatement, "id");
                    int expiryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(alertZoneStatement, "cacheExpiryTime");
                    int regionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(alertZoneStatement, "geoRegion");
                    ArrayList alertZones = new ArrayList();
                    // Each step() moves to the next row and returns false after the last one, so
                    // an empty table yields an empty list rather than null.
                    while (alertZoneStatement.step()) {
                        alertZones.add(new AlertZoneEntity(alertZoneStatement.getText(idColumn), alertZoneStatement.getLong(expiryColumn), alertZoneStatement.getBlob(regionColumn)));
                    }
                    invoke = alertZones;
                    // This break leaves the switch from inside try, so the finally block closes
                    // the statement before the list is returned.
                    break;
                } finally {
                    alertZoneStatement.close();
                }
            case 3:
                SQLiteConnection pendingConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(pendingConnection, "_connection");
                // A cacheExpiryTime of -1 selects the rows this query treats as pending. Only the
                // id column is selected, so index 0 is read directly without a name lookup.
                SQLiteStatement pendingStatement = pendingConnection.prepare("SELECT id FROM alert_zone WHERE cacheExpiryTime == -1");
                try {
                    ArrayList pendingIds = new ArrayList();
                    while (pendingStatement.step()) {
                        pendingIds.add(pendingStatement.getText(0));
                    }
                    invoke = pendingIds;
                    break;
                } finally {
                    pendingStatement.close();
                }
            case 4:
                // The builder returned by fallbackToDestructiveMigration becomes the callback's
                // result, so the caller gets the configured builder back for chaining.
                invoke = ((RoomDatabase.Builder) obj).fallbackToDestructiveMigration();
                break;
            case 5:
                int viewType = (Integer) obj;
                // True only for view types 0 and 1. For example 2 gives false, and a null argument
                // throws on unboxing.
                invoke = Boolean.valueOf(viewType == 1 || viewType == 0);
                break;
            case 7:
                ServiceType serviceType = (ServiceType) obj;
                Intrinsics.checkNotNullParameter(serviceType, "serviceType");
                Strings strings = Strings.INSTANCE;
                // Appends one space so the capitalised name can be followed directly by more text.
                invoke = Strings.firstLetterCap(serviceType.getName()).concat(" ");
                break;
            case 8:
                Intrinsics.checkNotNullParameter((Resources) obj, "<unused var>");
                // The Resources argument is only null-checked. Any non-null value yields TRUE.
                invoke = Boolean.TRUE;
                break;
            case 9:
                SQLiteConnection progressConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(progressConnection, "_connection");
                SQLiteStatement progressStatement = progressConnection.prepare("SELECT * FROM enhancedLearningProgress");
                try {
                    int hazardIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(progressStatement, "hazardId");
                    int factIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(progressStatement, "factIndex");
                    int completeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(progressStatement, "complete");
                    ArrayList progressList = new ArrayList();
                    while (progressStatement.step()) {
                        // The integer columns come back as long and are narrowed to int, so values
                        // outside the int range would wrap.
                        int hazardId = (int) progressStatement.getLong(hazardIdColumn);
                        int factIndex = (int) progressStatement.getLong(factIndexColumn);
                        // SQLite has no boolean type, so complete is stored as an integer: 0 reads
                        // as false and any other value as true.
                        boolean complete = ((int) progressStatement.getLong(completeColumn)) != 0;
                        progressList.add(new EnhancedLearningProgressEntity(hazardId, factIndex, complete));
                    }
                    invoke = progressList;
                    break;
                } finally {
                    progressStatement.close();
                }
            case 10:
                SQLiteConnection allProgressConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(allProgressConnection, "_connection");
                // Same query and mapping as kind 9, returning every progress row.
                SQLiteStatement allProgressStatement = allProgressConnection.prepare("SELECT * FROM enhancedLearningProgress");
                try {
                    int hazardIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(allProgressStatement, "hazardId");
                    int factIndexCol = SQLiteStatementUtil.getColumnIndexOrThrow(allProgressStatement, "factIndex");
                    int completeCol = SQLiteStatementUtil.getColumnIndexOrThrow(allProgressStatement, "complete");
                    ArrayList allProgress = new ArrayList();
                    while (allProgressStatement.step()) {
                        int progressHazardId = (int) allProgressStatement.getLong(hazardIdCol);
                        int progressFactIndex = (int) allProgressStatement.getLong(factIndexCol);
                        boolean progressComplete = ((int) allProgressStatement.getLong(completeCol)) != 0;
                        allProgress.add(new EnhancedLearningProgressEntity(progressHazardId, progressFactIndex, progressComplete));
                    }
                    invoke = allProgress;
                    break;
                } finally {
                    allProgressStatement.close();
                }
            case 11:
                invoke = ((RoomDatabase.Builder) obj).fallbackToDestructiveMigration();
                break;
            case 14:
                ((Boolean) obj).booleanValue();
                invoke = Unit.INSTANCE;
                break;
            case 15:
                int position = (Integer) obj;
                // True only for the first position, so 0 gives true and 1 gives false.
                invoke = Boolean.valueOf(position == 0);
                break;
            case 20:
                // The settings response is cast but not read. Reaching this branch is what moves
                // the start-up on to fetching the last location.
                LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) obj;
                FusedLocationProviderClient locationClient = LiveLocationHelper.fusedLocationClient;
                if (locationClient != null) {
                    SwitchFunction2 onLastLocation = new SwitchFunction2(21);
                    Task lastLocationTask = locationClient.getLastLocation();
                    // The kind-21 callback is passed on, wrapped in CallbackDispatcher2 and
                    // AlertDetailsHolder, as the success listener of the last-location task, so
                    // kind 21 gets the location once the task succeeds.
                    CallbackDispatcher2 dispatcher = new CallbackDispatcher2(27, onLastLocation);
                    lastLocationTask.addOnSuccessListener(new AlertDetailsHolder(23, dispatcher));
                    invoke = Unit.INSTANCE;
                    break;
                } else {
                    // fusedLocationClient must be set before this callback runs. If it is still
                    // null, an UninitializedPropertyAccessException is thrown, and the throw null
                    // after it only satisfies the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                    throw null;
                }
            case 21:
                Location location = (Location) obj;
                // getLastLocation can succeed with a null location, for example when no fix is
                // cached. In that case the failure is logged and reported, and live location is
                // still switched on.
                if (location != null) {
                    LiveLocationHelper.handleLocationUpdate(location);
                } else {
                    Log.d("LIVE_LOCATION", "Could not retrieve last known location");
                    CrashReporter.getInstance().recordException(new RuntimeException("LiveLocationManager unable to retrieve user's last known location"));
                }
                // Atomically switch the live location state to enabled
                MutableStateFlow enabledState = LiveLocationHelper.enabledState;
                Object currentState;
                // Reads the current state and then tries to replace exactly that value. If another
                // writer changed it in between, compareAndSet fails and the loop reads again, so
                // the final state is Enabled whatever the previous one was.
                do {
                    currentState = enabledState.getValue();
                    LiveLocationManager.EnabledState previousState = (LiveLocationManager.EnabledState) currentState;
                } while (!enabledState.compareAndSet(currentState, LiveLocationManager.EnabledState.Enabled));
                FusedLocationProviderClient updatesClient = LiveLocationHelper.fusedLocationClient;
                if (updatesClient != null) {
                    LocationRequest locationRequest = LiveLocationHelper.locationRequest;
                    // Passing the main looper means the listener receives its updates on the main
                    // thread.
                    Looper mainLooper = Looper.getMainLooper();
                    // Updates go to the shared listener, which disableLiveLocation removes again.
                    updatesClient.requestLocationUpdates(locationRequest, LiveLocationHelper.locationListener, mainLooper);
                    invoke = Unit.INSTANCE;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                    throw null;
                }
            case 22:
                Pair pair = (Pair) obj;
                // Only the first component of the pair is used. The second is ignored.
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                String literal = (String) pair.getFirst();
                Intrinsics.checkNotNullParameter(literal, "literal");
                // Pattern.quote makes regex metacharacters in the literal match themselves. For
                // example, the literal a.b produces the pattern \[\Qa.b\E\], which matches the
                // text [a.b] and not [axb].
                String quote = Pattern.quote(literal);
                Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
                invoke = "\\[" + quote + "\\]";
                break;
            case 23:
                ((Boolean) obj).booleanValue();
                invoke = Unit.INSTANCE;
                break;
            case 24:
                SpotlightData spotlightData = (SpotlightData) obj;
                // postValue hands the data to the observed holder without requiring the caller to
                // be on the main thread.
                InfoFragment.sectionsData.postValue(spotlightData);
                invoke = Unit.INSTANCE;
                break;
            case 25:
                Context torchContext = (Context) obj;
                // Builds a new TorchController on every call. Nothing is cached.
                invoke = new TorchController(torchContext);
                break;
            case 26:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                CharSequence contentDescription = view.getContentDescription();
                // Throws if the view has no content description, so this kind is only for views
                // that always set one.
                Intrinsics.checkNotNullExpressionValue(contentDescription, "getContentDescription(...)");
                invoke = contentDescription;
                break;
            case 27:
                SQLiteConnection moduleConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(moduleConnection, "_connection");
                SQLiteStatement moduleStatement = moduleConnection.prepare("SELECT * FROM modules");
                try {
                    int moduleIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(moduleStatement, "module_id");
                    int completeStateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(moduleStatement, "complete_state");
                    ArrayList modules = new ArrayList();
                    while (moduleStatement.step()) {
                        int moduleId = (int) moduleStatement.getLong(moduleIdColumn);
                        // complete_state is read as an integer flag: 0 means not completed and any
                        // other value means completed.
                        boolean completed = ((int) moduleStatement.getLong(completeStateColumn)) != 0;
                        modules.add(new ModuleCompletion(moduleId, completed));
                    }
                    invoke = modules;
                    break;
                } finally {
                    moduleStatement.close();
                }
            case 28:
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                Migration migration = ModuleDb.executor;
                Intrinsics.checkNotNullParameter(database, "db");
                // The table is rebuilt in four steps because the column set changes. The new table
                // is created first, then the rows are copied, then the old table is dropped, and
                // finally the new one is renamed. The copy must come before the drop, or the rows
                // would be lost.
                database.execSQL("CREATE TABLE tasks_new (`id` INTEGER NOT NULL, `state` INTEGER NOT NULL, `checklist` INTEGER NOT NULL, `completed_at` INTEGER, PRIMARY KEY(`id`))");
                // Each old goal value moves into checklist, and completed_at starts as NULL for
                // every existing row.
                database.execSQL("INSERT INTO tasks_new (id, state, checklist, completed_at) SELECT id, state, goal, NULL FROM tasks");
                database.execSQL("DROP TABLE tasks");
                database.execSQL("ALTER TABLE tasks_new RENAME TO tasks");
                invoke = Unit.INSTANCE;
                break;
            default:
                RoomDatabase.Builder moduleDbBuilder = (RoomDatabase.Builder) obj;
                // Registers the 2 to 3 migration of the tasks table (case 28).
                moduleDbBuilder.addMigrations(ModuleDb.executor);
                // Returns the same builder so the caller can keep configuring it.
                invoke = moduleDbBuilder;
                break;
        }
        // Every case either assigns invoke or throws, so a value is always set when this line
        // runs.
        return invoke;
    }
}
