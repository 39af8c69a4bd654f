package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.datastore.core.CorruptionException;

import com.garmerex.arc.hzd.activities.ChecklistActivity;
import com.garmerex.arc.hzd.fragments.InfoFragment;
import com.garmerex.arc.hzd.lib.adapters.ChecklistTaskViewTypes;
import com.garmerex.arc.hzd.lib.data.ModuleDb;
import com.garmerex.arc.hzd.lib.manager.LiveLocationManager$EnabledState;
import com.garmerex.arc.hzd.lib.views.EOCFacilityCardView;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One callback whose behaviour is chosen by the constructor value. The argument passed to invoke
 * must be the type that the selected case casts to, or the cast throws ClassCastException. Any
 * value other than 0 to 28 runs the default branch.
 */
public final class SwitchFunction2 implements Callback {
    public final int type;

    public SwitchFunction2(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object invoke;
        switch (this.type) {
            case 0:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "it");
                // Unwraps only one layer. Any Context that is not a ContextWrapper yields null.
                invoke = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                break;
            case 1:
                int intValue = (Integer) obj;
                // Index 0 gives ".0" and index 1 gives ".5". Those are the only two entries, so no
                // other index is valid.
                invoke = (String) CollectionsUtils.asList(".0", ".5").get(intValue);
                break;
            case 2:
                SQLiteConnection alertZoneConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(alertZoneConnection, "_connection");
                // Column indices are looked up by name, so the reads do not depend on the column
                // order of SELECT *.
                SQLiteStatement alertZoneStatement = alertZoneConnection.prepare("SELECT * FROM alert_zone");
                try {
                    int idColumn = Preconditions.getColumnIndex(alertZoneStatement, "id");
                    int expiryColumn = Preconditions.getColumnIndex(alertZoneStatement, "cacheExpiryTime");
                    int regionColumn = Preconditions.getColumnIndex(alertZoneStatement, "geoRegion");
                    ArrayList alertZones = new ArrayList();
                    // An empty table yields an empty list, not null.
                    while (alertZoneStatement.step()) {
                        alertZones.add(new AlertZoneEntity(alertZoneStatement.getText(idColumn), alertZoneStatement.getLong(expiryColumn), alertZoneStatement.getBlob(regionColumn)));
                    }
                    invoke = alertZones;
                    // The break inside try still runs the finally block, so the statement is
                    // closed on success and when a row read throws.
                    break;
                } finally {
                    alertZoneStatement.close();
                }
            case 3:
                SQLiteConnection pendingConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(pendingConnection, "_connection");
                // Only rows whose cacheExpiryTime is exactly -1 are returned. The single selected
                // column is read at index 0.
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
                androidx.room.c roomBuilder = (androidx.room.c) obj;
                roomBuilder.o = false;
                roomBuilder.p = true;
                invoke = roomBuilder;
                break;
            case 5:
                int viewType = (Integer) obj;
                int defaultIndex = ChecklistActivity.DEFAULT_INDEX;
                ChecklistTaskViewTypes infoType = ChecklistTaskViewTypes.INFO;
                // True only for view types 0 and 1.
                invoke = Boolean.valueOf(viewType == 1 || viewType == 0);
                break;
            case 6:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                // A context that is not a SecureBase yields null instead of throwing.
                invoke = coroutineContext instanceof SecureBase ? (SecureBase) coroutineContext : null;
                break;
            case 7:
                ServiceType serviceType = (ServiceType) obj;
                int cardInitMarker = EOCFacilityCardView.classInitMarker;
                Intrinsics.checkNotNullParameter(serviceType, "serviceType");
                Strings strings = Strings.INSTANCE;
                // The result always ends with one trailing space after the converted name.
                invoke = Strings.firstLetterCap(serviceType.getName()).concat(" ");
                break;
            case 8:
                Intrinsics.checkNotNullParameter((Resources) obj, "<unused var>");
                // The resources are only checked for null. The answer is always TRUE.
                invoke = Boolean.TRUE;
                break;
            case 9:
                SQLiteConnection progressConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(progressConnection, "_connection");
                SQLiteStatement progressStatement = progressConnection.prepare("SELECT * FROM enhancedLearningProgress");
                try {
                    int hazardIdColumn = Preconditions.getColumnIndex(progressStatement, "hazardId");
                    int factIndexColumn = Preconditions.getColumnIndex(progressStatement, "factIndex");
                    int completeColumn = Preconditions.getColumnIndex(progressStatement, "complete");
                    ArrayList progressList = new ArrayList();
                    while (progressStatement.step()) {
                        // Values are read as long and narrowed to int, so anything outside int
                        // range wraps.
                        int hazardId = (int) progressStatement.getLong(hazardIdColumn);
                        int factIndex = (int) progressStatement.getLong(factIndexColumn);
                        // complete is stored as an integer, and any non-zero value counts as true.
                        boolean complete = ((int) progressStatement.getLong(completeColumn)) != 0;
                        progressList.add(new LearningProgress(hazardId, factIndex, complete));
                    }
                    invoke = progressList;
                    break;
                } finally {
                    progressStatement.close();
                }
            case 10:
                SQLiteConnection allProgressConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(allProgressConnection, "_connection");
                SQLiteStatement allProgressStatement = allProgressConnection.prepare("SELECT * FROM enhancedLearningProgress");
                try {
                    int hazardIdCol = Preconditions.getColumnIndex(allProgressStatement, "hazardId");
                    int factIndexCol = Preconditions.getColumnIndex(allProgressStatement, "factIndex");
                    int completeCol = Preconditions.getColumnIndex(allProgressStatement, "complete");
                    ArrayList allProgress = new ArrayList();
                    while (allProgressStatement.step()) {
                        int progressHazardId = (int) allProgressStatement.getLong(hazardIdCol);
                        int progressFactIndex = (int) allProgressStatement.getLong(factIndexCol);
                        boolean progressComplete = ((int) allProgressStatement.getLong(completeCol)) != 0;
                        allProgress.add(new LearningProgress(progressHazardId, progressFactIndex, progressComplete));
                    }
                    invoke = allProgress;
                    break;
                } finally {
                    allProgressStatement.close();
                }
            case 11:
                androidx.room.c secondRoomBuilder = (androidx.room.c) obj;
                secondRoomBuilder.o = false;
                secondRoomBuilder.p = true;
                invoke = secondRoomBuilder;
                break;
            case 12:
                CorruptionException corruptionException = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(corruptionException, "ex");
                // The corruption is logged and an empty session config is returned in its place,
                // instead of being rethrown.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruptionException);
                invoke = ValueAdapter.EMPTY_SESSION_CONFIG;
                break;
            case 13:
                Intrinsics.checkNotNullParameter((InitializerScope) obj, "$this$initializer");
                invoke = new JsonOptions();
                break;
            case 14:
                ((Boolean) obj).booleanValue();
                int receiverInitMarker = AppBroadcastReceiver.classInitMarker;
                invoke = Unit.INSTANCE;
                break;
            case 15:
                int position = (Integer) obj;
                AlertMapperHelper alertMapperHelper = InfoFragment.sectionsData;
                // True only for position 0.
                invoke = Boolean.valueOf(position == 0);
                break;
            case 16:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                ElementBuilder primitiveElement = new ElementBuilder(9);
                // Elements are added in this order, which sets their indices in the serial
                // descriptor. Reordering these calls changes the indices.
                DescriptorBuilder.element(descriptorBuilder, "JsonPrimitive", new ElementLambda(primitiveElement));
                ElementBuilder nullElement = new ElementBuilder(10);
                DescriptorBuilder.element(descriptorBuilder, "JsonNull", new ElementLambda(nullElement));
                ElementBuilder literalElement = new ElementBuilder(11);
                DescriptorBuilder.element(descriptorBuilder, "JsonLiteral", new ElementLambda(literalElement));
                ElementBuilder objectElement = new ElementBuilder(12);
                DescriptorBuilder.element(descriptorBuilder, "JsonObject", new ElementLambda(objectElement));
                ElementBuilder arrayElement = new ElementBuilder(13);
                DescriptorBuilder.element(descriptorBuilder, "JsonArray", new ElementLambda(arrayElement));
                invoke = Unit.INSTANCE;
                break;
            case 17:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                ValueData value = (ValueData) entry.getValue();
                StringBuilder builder = new StringBuilder();
                // Builds the key as written by appendQuoted, then a colon, then the value's
                // toString, with no spaces.
                FunctionsJvmKt.appendQuoted(key, builder);
                builder.append(':');
                builder.append(value);
                String entryString = builder.toString();
                Intrinsics.checkNotNullExpressionValue(entryString, "toString(...)");
                invoke = entryString;
                break;
            case 18:
                KeyValueNode keyValueNode = (KeyValueNode) obj;
                Intrinsics.checkNotNullParameter(keyValueNode, "it");
                invoke = keyValueNode.parent;
                // A parent that is not a KeyValueNode, including a null parent, yields null.
                if (!(invoke instanceof KeyValueNode)) {
                    invoke = null;
                    break;
                }
                break;
            case 19:
                KeyValueNode node = (KeyValueNode) obj;
                Intrinsics.checkNotNullParameter(node, "it");
                StringBuilder text = new StringBuilder();
                text.append(node.key);
                text.append("=");
                // For example, key "a" and value 1 give "a=1". A null value is appended as "null".
                invoke = ((Object) text) + node.value;
                break;
            case 20:
                LocationCallbackData locationCallbackData = (LocationCallbackData) obj;
                LocationClient locationClient = LiveLocationHelper.fusedLocationClient;
                // fusedLocationClient must be initialised before this runs. Otherwise the
                // uninitialised-property exception is thrown.
                if (locationClient != null) {
                    // Case 21 handles the last known location once the task succeeds.
                    SwitchFunction2 onLastLocation = new SwitchFunction2(21);
                    SideSheetTask callBuilder = SideSheetTask.create();
                    callBuilder.priority = Priority.HIGH_ACCURACY;
                    callBuilder.requestCode = 2414;
                    Task lastLocationTask = locationClient.submitCall(0, callBuilder.build());
                    CallbackDispatcher2 dispatcher = new CallbackDispatcher2(27, onLastLocation);
                    // Only a success listener is attached, so case 21 runs only when the task
                    // succeeds.
                    lastLocationTask.addOnSuccessListener(new AlertDetailsHolder(23, dispatcher));
                    invoke = Unit.INSTANCE;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                    throw null;
                }
            case 21:
                Location location = (Location) obj;
                // A missing last location does not stop the flow. It is logged and recorded, and
                // continuous updates are still registered below.
                if (location != null) {
                    LiveLocationHelper.handleLocationUpdate(location);
                } else {
                    Log.d("LIVE_LOCATION", "Could not retrieve last known location");
                    CrashReporter.getInstance().recordException(new RuntimeException("LiveLocationManager unable to retrieve user's last known location"));
                }
                // Atomically switch the live location state to enabled
                MutableStateFlow enabledState = LiveLocationHelper.enabledState;
                Object currentState;
                // Retries until compareAndSet succeeds against the value just read. The state ends
                // as Enabled whatever it was before.
                do {
                    currentState = enabledState.getValue();
                    LiveLocationManager$EnabledState previousState = (LiveLocationManager$EnabledState) currentState;
                } while (!enabledState.compareAndSet(currentState, LiveLocationManager$EnabledState.Enabled));
                LocationClient updatesClient = LiveLocationHelper.fusedLocationClient;
                if (updatesClient != null) {
                    LocationRequest locationRequest = LiveLocationHelper.locationRequest;
                    Looper mainLooper = Looper.getMainLooper();
                    // Falls back to the calling thread's looper when there is no main looper.
                    // checkNotNull fails if that thread has none either.
                    if (mainLooper == null) {
                        mainLooper = Looper.myLooper();
                        Preconditions.checkNotNull(mainLooper, "invalid null looper");
                    }
                    String simpleName = ValueAdapter.class.getSimpleName();
                    ListenerHolder listenerHolder = new ListenerHolder(mainLooper, simpleName);
                    ClientWrapper clientWrapper = new ClientWrapper(updatesClient, listenerHolder);
                    RequestCall requestCall = new RequestCall(22, clientWrapper, locationRequest);
                    RegistrationBuilder registrationBuilder = new RegistrationBuilder();
                    registrationBuilder.request = requestCall;
                    registrationBuilder.client = clientWrapper;
                    registrationBuilder.holder = listenerHolder;
                    registrationBuilder.requestCode = 2436;
                    ListenerKey listenerKey = (ListenerKey) listenerHolder.key;
                    // The unregister call needs the listener key, so a holder without a key is
                    // rejected before the wrapper is built.
                    Preconditions.checkNotNull(listenerKey, "Key must not be null");
                    RegistrationWrapper registrationWrapper = new RegistrationWrapper(new RequestCall(registrationBuilder, (ListenerHolder) registrationBuilder.holder, registrationBuilder.requestCode), new UnregisterCall(registrationBuilder, listenerKey));
                    // The key is checked again just before registration, so a holder released in
                    // the meantime is rejected.
                    Preconditions.checkNotNull((ListenerKey) listenerHolder.key, "Listener has already been released.");
                    Registry registry = updatesClient.registry;
                    registry.getClass();
                    TaskSource taskSource = new TaskSource();
                    int requestCode = registrationBuilder.requestCode;
                    registry.register(taskSource, requestCode, updatesClient);
                    RegistrationEnvelope registrationEnvelope = new RegistrationEnvelope(new RegistrationCall(registrationWrapper, taskSource), registry.nextId.get(), updatesClient);
                    Handler handler = registry.handler;
                    // Registration is posted to the registry's handler rather than run inline. It
                    // completes later on that handler's thread.
                    handler.sendMessage(handler.obtainMessage(8, registrationEnvelope));
                    invoke = Unit.INSTANCE;
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                    throw null;
                }
            case 22:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                String literal = (String) pair.getFirst();
                Intrinsics.checkNotNullParameter(literal, "literal");
                // Pattern.quote stops regex metacharacters in the literal from being interpreted.
                // For example, "." then matches only a dot.
                String quote = Pattern.quote(literal);
                Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
                // The brackets are escaped so they match literal square brackets around the quoted
                // text.
                invoke = Chars.join("\\[", quote, "\\]");
                break;
            case 23:
                ((Boolean) obj).booleanValue();
                invoke = Unit.INSTANCE;
                break;
            case 24:
                SectionData sectionData = (SectionData) obj;
                InfoFragment.sectionsData.update(sectionData);
                invoke = Unit.INSTANCE;
                break;
            case 25:
                Context torchContext = (Context) obj;
                invoke = new TorchController(torchContext);
                break;
            case 26:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                CharSequence contentDescription = view.getContentDescription();
                // A view without a content description makes this check throw rather than return
                // null.
                Intrinsics.checkNotNullExpressionValue(contentDescription, "getContentDescription(...)");
                invoke = contentDescription;
                break;
            case 27:
                SQLiteConnection moduleConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(moduleConnection, "_connection");
                SQLiteStatement moduleStatement = moduleConnection.prepare("SELECT * FROM modules");
                try {
                    int moduleIdColumn = Preconditions.getColumnIndex(moduleStatement, "module_id");
                    int completeStateColumn = Preconditions.getColumnIndex(moduleStatement, "complete_state");
                    ArrayList modules = new ArrayList();
                    while (moduleStatement.step()) {
                        // module_id is read as long and narrowed to int.
                        int moduleId = (int) moduleStatement.getLong(moduleIdColumn);
                        // complete_state counts as completed for any non-zero value.
                        boolean completed = ((int) moduleStatement.getLong(completeStateColumn)) != 0;
                        modules.add(new ModuleCompletion(moduleId, completed));
                    }
                    invoke = modules;
                    break;
                } finally {
                    moduleStatement.close();
                }
            case 28:
                Database database = (Database) obj;
                ModuleDb moduleDb = ModuleDb.instance;
                Intrinsics.checkNotNullParameter(database, "db");
                // The table is rebuilt rather than altered in place: create, copy, drop, rename.
                // The copy must come before the drop, or the existing rows are lost.
                database.execSQL("CREATE TABLE tasks_new (`id` INTEGER NOT NULL, `state` INTEGER NOT NULL, `checklist` INTEGER NOT NULL, `completed_at` INTEGER, PRIMARY KEY(`id`))");
                // The old goal column becomes checklist. completed_at starts as NULL for every
                // existing row, and ids are kept.
                database.execSQL("INSERT INTO tasks_new (id, state, checklist, completed_at) SELECT id, state, goal, NULL FROM tasks");
                database.execSQL("DROP TABLE tasks");
                // The rename runs last, so the final table has the name tasks and the schema
                // created above.
                database.execSQL("ALTER TABLE tasks_new RENAME TO tasks");
                invoke = Unit.INSTANCE;
                break;
            default:
                // This branch expects the same builder type as cases 4 and 11 and returns it.
                androidx.room.c moduleDbBuilder = (androidx.room.c) obj;
                Migration[] migrations = {ModuleDb.executor};
                Set versions = moduleDbBuilder.m;
                migrations[0].getClass();
                // Start and end versions of the registered migration
                versions.add(2);
                versions.add(3);
                MigrationContainer container = moduleDbBuilder.k;
                // The copy has length 1, matching the single migration in the array.
                Migration[] migrationsCopy = (Migration[]) Arrays.copyOf(migrations, 1);
                container.getClass();
                Intrinsics.checkNotNullParameter(migrationsCopy, "migrations");
                // Each migration in the copy is added to the builder's container before the
                // builder is returned.
                for (Migration migration : migrationsCopy) {
                    container.addMigration(migration);
                }
                invoke = moduleDbBuilder;
                break;
        }
        return invoke;
    }
}
