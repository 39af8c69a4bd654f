/*
 * Implements several callback interfaces in one class, each holding an integer kind and two
 * untyped operands that the called method casts to the types it needs. One role handles a realtime
 * config connection attempt and decides between retrying and reporting an error. Others load
 * stored events for upload with their metadata, delete uploaded events, record dropped counts, and
 * switch a details toolbar as the page scrolls. The rest store remote config fetch status in
 * preferences, build components inside trace sections, and cache a container. Only run(), create()
 * and onComplete() branch on kind; every other method always treats the operands the same way.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

// OmniTask's library-internal roles (Firebase remote config / datatransport / components, task
// continuations) and its alert-details scroll listener (the same code now lives in
// AlertDetailsScrollListener); kept verbatim here, out of the build (see README).
public final class OmniTaskLibraryCopy implements TaskSuccessStep, TaskCompletionListener, GuardedWork, TaskContinuation,
        DatabaseFunction, Sink, ScrollChangeListener, ComponentCreator {
    /**
     * Chooses the branch inside run(), create() and onComplete(); accept, apply, onScrollChanged,
     * forwardIntent and onSuccess ignore it.
     */
    public final int kind;
    /**
     * The first operand; its type depends on the interface method called and, where it branches,
     * on kind.
     */
    public final Object first;
    public final Object second;

    public OmniTaskLibraryCopy(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Handles one attempt to open the realtime connection. On HTTP 200 it resets retriesLeft to 8,
     * clears the backoff and starts listening; an IOException resets retriesLeft only while
     * paused. The finally block closes both streams and clears running even when an exception was
     * thrown.
     */
    private final Object fetchConfig(PendingTask task) {
        try {
            RealtimeClient client = (RealtimeClient) this.first;
            PendingTask connectionTask = (PendingTask) this.second;
            WallClock clock = client.clock;
            // connectionFailed starts true and is cleared only when paused or when a status
            // arrived that isRetryable rejects; an IOException leaves responseCode null, so it
            // counts as a failure unless paused.
            boolean connectionFailed = true;
            InputStream inputStream = null;
            InputStream errorStream = null;
            Integer responseCode = null;
            try {
                // A failed connection task is turned into an IOException, so it takes the same
                // path as a network error.
                if (!connectionTask.isSuccessful()) {
                    throw new IOException(connectionTask.getException());
                }
                HttpURLConnection httpURLConnection = (HttpURLConnection) connectionTask.getResult();
                client.connection = httpURLConnection;
                inputStream = httpURLConnection.getInputStream();
                errorStream = client.connection.getErrorStream();
                responseCode = client.connection.getResponseCode();
                if (responseCode == 200) {
                    synchronized (client) {
                        client.retriesLeft = 8;
                    }
                    client.metadata.setBackoff(0, FetchMetadataStore.NO_BACKOFF_TIME);
                    client.autoFetch = client.openAutoFetch(client.connection);
                    client.autoFetch.listen();
                }
            } catch (IOException e) {
                if (client.paused) {
                    synchronized (client) {
                        client.retriesLeft = 8;
                    }
                } else {
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                }
            } finally {
                client.closeStreams(inputStream, errorStream);
                synchronized (client) {
                    client.running = false;
                }
                // Example: with status 403, not paused and isRetryable(403) false, no failure is
                // recorded, no retry is scheduled, and the error text read from the error stream
                // is reported. A 200 response always goes through retryLater.
                if (client.paused || responseCode != null && !RealtimeClient.isRetryable(responseCode)) {
                    connectionFailed = false;
                }
                if (connectionFailed) {
                    clock.getClass();
                    client.recordFailure(new Date(System.currentTimeMillis()));
                }
                if (connectionFailed || responseCode != null && responseCode == 200) {
                    client.retryLater();
                } else if (responseCode != null) {
                    String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                    if (responseCode == 403) {
                        format = RealtimeClient.readError(client.connection.getErrorStream());
                    }
                    client.notifyError(new FirebaseRemoteConfigServerException(format, responseCode, 0));
                }
            }
            // The connection fields are cleared after the finally block, so they are reset only
            // when no throwable escaped it.
            client.connection = null;
            client.autoFetch = null;
            return MutableStateFlows.of(null);
        } catch (Throwable th) {
            // Any throwable is passed on unchanged, checked exceptions included.
            throw rethrow(th);
        }
    }

    @Override // unnamed.Sink
    public final void accept(SinkItem item) {
        // Hands each item to the first sink, then the second; if the first throws, the second
        // never receives it.
        Sink sink = (Sink) this.first;
        Sink sink2 = (Sink) this.second;
        sink.accept(item);
        sink2.accept(item);
    }

    @Override // unnamed.DatabaseFunction
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.first;
        EventContext eventContext = (EventContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        StoreConfig config = store.config;
        ArrayList events = store.loadEvents(database, eventContext, config.maxEvents);
        for (Priority priority : Priority.values()) {
            if (priority != eventContext.priority) {
                int size = config.maxEvents - events.size();
                if (size <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, eventContext.withPriority(priority), size));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a clause such as event_id IN (4,9,12), with a comma between ids but none after
        // the last.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(),
                null, null, null, null);
        try {
            while (query.moveToNext()) {
                long j = query.getLong(0);
                // Groups metadata rows by event id, creating the set the first time an id is seen.
                Set set = (Set) hashMap.get(Long.valueOf(j));
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(j), set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed in finally, so it is released even when reading a row throws.
            query.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent next = (StoredEvent) listIterator.next();
            long j2 = next.id;
            if (hashMap.containsKey(Long.valueOf(j2))) {
                EventDataBuilder builder = next.event.toBuilder();
                Set<MetadataEntry> set2 = (Set<MetadataEntry>) hashMap.get(Long.valueOf(j2));
                for (MetadataEntry entry : set2) {
                    builder.addMetadata(entry.key, entry.value);
                }
                // Events with metadata are replaced in place through the list iterator by a copy
                // keeping the same id and context; events without metadata are left as loaded.
                listIterator.set(new StoredEvent(j2, next.context, builder.build()));
            }
        }
        return events;
    }

    @Override // unnamed.GuardedWork
    public final Object run() {
        // Kind 12 deletes the given event ids in one statement and skips the database when the
        // iterable is empty; any other kind records each entry's integer count as dropped events
        // for the entry's key.
        switch (kind) {
            case 12: {
                EventUploader uploader = (EventUploader) first;
                Iterable iterable = (Iterable) second;
                EventStore store2 = (EventStore) ((EventStoreApi) uploader.store);
                store2.getClass();
                if (iterable.iterator().hasNext()) {
                    String l = "DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable);
                    store2.getDatabase().compileStatement(l).execute();
                }
                return null;
            }
            default: {
                EventUploader uploader = (EventUploader) first;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) second).entrySet()) {
                    HealthStore healthStore = (HealthStore) uploader.healthStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String str = (String) entry.getKey();
                    ((EventStore) healthStore).recordDropped(count, LogEventDropped$Reason.INVALID_PAYLOD, str);
                }
                return null;
            }
        }
    }

    @Override // unnamed.ScrollChangeListener
    public final void onScrollChanged(NestedScrollView nestedScrollView, int i) {
        int i2;
        AlertDetailsBinding alertDetailsBinding = (AlertDetailsBinding) this.first;
        AlertDetailsActivity alertDetailsActivity = (AlertDetailsActivity) this.second;
        int i3 = AlertDetailsActivity.DEFAULT_FLAG;
        View view = alertDetailsBinding.toolbarTitle;
        View view2 = alertDetailsBinding.headerContainer;
        if (i > view2.getHeight() - (alertDetailsBinding.toolbar.getHeight() / 3)) {
            alertDetailsBinding.toolbar.setBackgroundColor(alertDetailsActivity.getResources().getColor(R.color.neutral200, null));
        } else {
            alertDetailsBinding.toolbar.setBackgroundColor(alertDetailsActivity.getResources().getColor(R.color.transparent, null));
        }
        // When the banner view is not VISIBLE, the title threshold moves down by half the title
        // text height.
        if (alertDetailsBinding.alertBanner.bannerView.getVisibility() != 0) {
            i2 = ((view2.getHeight() - (alertDetailsBinding.toolbar.getHeight() / 3)) + (alertDetailsBinding.titleText.getHeight() / 2));
        } else {
            i2 = view2.getHeight() - (alertDetailsBinding.toolbar.getHeight() / 3);
        }
        if (i > i2) {
            view.setVisibility(0);
        } else {
            view.setVisibility(4);
        }
    }

    @Override // unnamed.TaskCompletionListener
    public final void forwardIntent(PendingTask task) {
        ((IntentReceiver) first).deliver((Intent) second);
    }

    @Override // unnamed.ComponentCreator
    public final Object create(ComponentLookup lookup) {
        // Kind 1 creates the component inside a trace section named by first, closed in finally
        // even if the factory throws; kind 7 builds the service from the core dependency and the
        // two executors looked up by the given qualifiers.
        switch (kind) {
            case 1: {
                String str = (String) first;
                TracedComponent tracedComponent = (TracedComponent) second;
                try {
                    Trace.beginSection(str);
                    return tracedComponent.factory.create(lookup);
                } finally {
                    Trace.endSection();
                }
            }
            case 7: {
                ComponentDependencies firstExecutor = (ComponentDependencies) first;
                ComponentDependencies secondExecutor = (ComponentDependencies) second;
                return new ExecutorBackedService((CoreDependency) lookup.get(CoreDependency.class),
                        (Executor) lookup.getQualified(firstExecutor), (Executor) lookup.getQualified(secondExecutor));
            }
            // Builds a pair named by first whose value depends on the handler's kind: target SDK
            // for 5, min SDK for 6, device type for 7, otherwise the installer package name passed
            // through FirebaseCommonRegistrar.a. The value stays empty when that information is
            // missing.
            default: {
                String str2 = (String) first;
                MultiRoleHandler multiRoleHandler = (MultiRoleHandler) second;
                Context context = (Context) lookup.get(Context.class);
                String str3 = "";
                switch (multiRoleHandler.kind) {
                    case 5: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str3 = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        return new f9(str2, str3);
                    }
                    case 6: {
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            str3 = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        return new f9(str2, str3);
                    }
                    case 7:
                        // The first matching feature wins, checked in the order tv, watch, auto,
                        // embedded; a device with none keeps the empty value.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str3 = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str3 = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str3 = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str3 = "embedded";
                        }
                        return new f9(str2, str3);
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str3 = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        return new f9(str2, str3);
                    }
                }
            }
        }
    }

    @Override // unnamed.TaskContinuation
    public final Object onComplete(PendingTask task) {
        // Kind 3 stores status -1 and the fetch time on success, 2 for a throttling exception and
        // 1 for any other exception; a failed task without an exception writes nothing. Each write
        // holds the metadata lock and uses apply(), so it reaches disk asynchronously. Kind 4
        // hands the task to fetchConfig.
        switch (kind) {
            case 3: {
                ChannelSink channelSink = (ChannelSink) first;
                Date date = (Date) second;
                channelSink.getClass();
                if (task.isSuccessful()) {
                    FetchMetadataStore metadata = channelSink.fetchMetadata;
                    synchronized (metadata.lock) {
                        metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception h = task.getException();
                    if (h != null) {
                        if (h instanceof FirebaseRemoteConfigFetchThrottledException) {
                            FetchMetadataStore metadata2 = channelSink.fetchMetadata;
                            synchronized (metadata2.lock) {
                                metadata2.prefs.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            FetchMetadataStore metadata3 = channelSink.fetchMetadata;
                            synchronized (metadata3.lock) {
                                metadata3.prefs.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
            }
            case 4:
                return fetchConfig(task);
            // Any other kind removes the key's entry from the request map under the owner's lock
            // and passes the task on unchanged.
            default: {
                il requests = (il) first;
                String str = (String) second;
                synchronized (requests) {
                    ((KeyedMap) requests.m).remove(str);
                    return task;
                }
            }
        }
    }

    @Override // unnamed.TaskSuccessStep
    public final PendingTask onSuccess(Object obj) {
        Tf cache = (Tf) first;
        Vf container = (Vf) second;
        Void ignored = (Void) obj;
        synchronized (cache) {
            cache.c = MutableStateFlows.of(container);
        }
        return MutableStateFlows.of(container);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at run time, so it cannot fail and the original throwable
        // propagates; callers write throw rethrow(th) only to satisfy the compiler.
        throw (T) th;
    }
}
