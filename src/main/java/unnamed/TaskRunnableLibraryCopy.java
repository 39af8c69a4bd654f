/*
 * Runs one small job chosen by kind, casting target and argument to the types that kind expects.
 * The jobs include running a task and then calling a serial executor's scheduleNext, handing
 * component providers to deferred or lazy holders, recording a non-fatal throwable, applying a
 * thread priority, storing App Check values in shared preferences, and completing a result source
 * with a value or an exception. A kind that has no case makes run return without doing anything.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;
import com.garmerex.arc.hzd.fragments.MapFragment;
import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyTwo.TouchablePictureView;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.skydoves.balloon.Balloon;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cases of TaskRunnable moved here verbatim with their case numbers, and the two constructors that
 * build kinds 6 and 23: library internals (a serial executor, Balloon, Firebase components,
 * Crashlytics, App Check, Tasks, FirebaseMessaging, FragmentStrictMode, datatransport, ViewPager2
 * page tracking, a typeface setter, a request batcher). This file is left out of the build.
 */
final class TaskRunnableLibraryCopy {
    /**
     * Selects the case in run. The two constructors set it only to 6 or 23.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Builds kind 6. target is the crash-reporting core, whose controller persists the throwable
     * as a non-fatal event.
     */
    TaskRunnableLibraryCopy(CrashReportingCore context, Throwable throwable) {
        this.kind = 6;
        Map map = Collections.EMPTY_MAP;
        this.target = context;
        this.argument = throwable;
    }

    /**
     * Builds kind 23. argument is the runnable to run, and target is the serial executor that is
     * told to schedule its next task afterwards.
     */
    TaskRunnableLibraryCopy(Runnable runnable, SerialExecutor lock) {
        this.kind = 23;
        this.argument = runnable;
        this.target = lock;
    }

    public final void run() {
        switch (this.kind) {
            // The finally block calls scheduleNext even when the runnable throws, so the executor
            // still moves on after a failing task.
            case 0:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable r = (Runnable) this.argument;
                serialExecutor.getClass();
                try {
                    r.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                return;
            case 1:
                Balloon.p((Balloon) this.target, (View) this.argument);
                return;
            // The work is not done here. A CallbackTask of kind 0, built from the callback and the
            // activity, is handed to the activity's executor.
            case 2:
                BaseActivity baseActivity2 = (BaseActivity) this.target;
                androidx.activity.a callback = (androidx.activity.a) this.argument;
                baseActivity2.executor.execute(new CallbackTask(0, callback, baseActivity2));
                return;
            // A delegate other than EMPTY_PROVIDER means a provider was already set, so a second
            // call throws. Under the lock the pending handler is taken and cleared and the
            // delegate is set. The handler is then called outside the lock with the new provider.
            case 3:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                ComponentProvider provider = (ComponentProvider) this.argument;
                if (deferredProvider.delegate != DeferredProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler handler;
                synchronized (deferredProvider) {
                    handler = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.delegate = provider;
                }
                handler.handle(provider);
                return;
            // Both branches run under the set's lock. While values is null, the provider is queued
            // in pendingProviders. Once values exists, the provider's value is fetched and added
            // at once.
            case 4:
                LazyProviderSet providerSet = (LazyProviderSet) this.target;
                ComponentProvider provider2 = (ComponentProvider) this.argument;
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.pendingProviders.add(provider2);
                    } else {
                        providerSet.values.add(provider2.get());
                    }
                }
                return;
            case 5:
                ((com.google.firebase.crashlytics.internal.common.a) this.target).c((String) this.argument, Boolean.FALSE);
                return;
            // Records the throwable as a non-fatal event on the current thread, with an empty
            // metadata map.
            case 6:
                CrashReportingCore core = (CrashReportingCore) this.target;
                Throwable throwable = (Throwable) this.argument;
                Map map = Collections.EMPTY_MAP;
                com.google.firebase.crashlytics.internal.common.a controller = core.controller;
                Thread currentThread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                CrashHandler crashHandler = controller.n;
                // A crash handler that is already handling an exception makes this return without
                // recording anything.
                if (crashHandler != null && crashHandler.handlingException.get()) {
                    return;
                }
                // The event time is kept in whole seconds. For example, 1234567 ms gives 1234.
                long timestampSeconds = currentTimeMillis / 1000;
                String sessionId = controller.e();
                // A null sessionId logs a warning and persists nothing. Otherwise the coordinator
                // persists the throwable with type "error" and false as the last argument.
                if (sessionId == null) {
                    Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    return;
                }
                EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, map);
                ReportCoordinator coordinator = controller.m;
                coordinator.getClass();
                String concat = "Persisting non-fatal event for session ".concat(sessionId);
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", concat, null);
                }
                coordinator.persistEvent(throwable, currentThread, "error", metadata, false);
                return;
            // The factory's priority, and its strict-mode thread policy when one is set, are
            // applied to the current thread before the runnable runs, so both hold for the whole
            // run.
            case 7:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                Runnable runnable = (Runnable) this.argument;
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            // Reads the App Check debug value from preferences named after the app's persistence
            // key. On first use it creates a random UUID string and stores it with apply, so later
            // runs return the same value. The value is logged and set as resultSource's result.
            case 8:
                AppInstance app = (AppInstance) this.target;
                ResultSource resultSource = (ResultSource) this.argument;
                app.checkNotDeleted();
                Context context = app.applicationContext;
                String persistenceKey = app.getPersistenceKey();
                Preconditions.checkNotNull(context);
                Preconditions.checkNotEmpty(persistenceKey);
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.appcheck.debug.store." + persistenceKey, 0);
                String string = sharedPreferences.getString("com.google.firebase.appcheck.debug.DEBUG_SECRET", null);
                if (string == null) {
                    string = UUID.randomUUID().toString();
                    sharedPreferences.edit().putString("com.google.firebase.appcheck.debug.DEBUG_SECRET", string).apply();
                }
                Log.d("xj", "Enter this debug secret into the allow list in the Firebase Console for your project: ".concat(String.valueOf(string)));
                resultSource.setResult(string);
                return;
            case 9:
                TokenManager tokenManager = (TokenManager) this.target;
                AppCheckToken token = (AppCheckToken) this.argument;
                LazyValue preferences = tokenManager.storage.preferences;
                // The token is stored as JSON holding token, receivedAt and expiresIn, with type
                // DEFAULT_APP_CHECK_TOKEN. If building the JSON fails, the error is logged and
                // null is written as the token string. The branch after this one stores only the
                // raw token string, typed UNKNOWN_APP_CHECK_TOKEN.
                if (token instanceof AppCheckToken) {
                    SharedPreferences.Editor edit = ((SharedPreferences) preferences.get()).edit();
                    String str = null;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("token", token.token);
                        json.put("receivedAt", token.receivedAt);
                        json.put("expiresIn", token.expiresIn);
                        str = json.toString();
                    } catch (JSONException e) {
                        String valueOf = String.valueOf(e.getMessage());
                        Log.e("Gj", valueOf.length() != 0 ? "Could not serialize token: ".concat(valueOf) : new String("Could not serialize token: "));
                    }
                    edit.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", str).putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply();
                    return;
                }
                ((SharedPreferences) preferences.get()).edit().putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token.token).putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply();
                return;
            // The callable's result completes the helper's task. An Exception thrown by call
            // completes the task with that exception instead, so a failing call still finishes the
            // task.
            case 10:
                Callable callable = (Callable) this.target;
                ResultTask resultTask = (ResultTaskImpl) ((AccessibilityHelper) this.argument).task;
                try {
                    resultTask.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    resultTask.setException(e);
                    return;
                }
            // The result of the messaging instance's call is set on resultSource2. If that call
            // throws an Exception, the source's task gets the exception instead.
            case 12:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                ResultSource resultSource2 = (ResultSource) this.argument;
                SoftInputController inputController = FirebaseMessaging.k;
                try {
                    resultSource2.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    resultSource2.task.setException(e);
                    return;
                }
            // Logs the violation with the fragment name and then throws it, so this run ends with
            // the violation as its exception.
            case 13:
                String fragmentName = (String) this.target;
                Violation violation = (Violation) this.argument;
                KotlinChecks.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            case 14:
                ((UpdateHandler) this.target).handleUpdate((UpdatePayload) this.argument);
                return;
            // Works like case 12, using the provider's compute result.
            case 17:
                ResultProvider resultProvider = (ResultProvider) this.target;
                ResultSource resultSource3 = (ResultSource) this.argument;
                try {
                    resultSource3.setResult(resultProvider.compute());
                    return;
                } catch (Exception e) {
                    resultSource3.task.setException(e);
                    return;
                }
            // Reports the job as finished and passes false, so no reschedule is requested.
            case 18:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.argument;
                int i = JobInfoSchedulerService.a;
                jobService.jobFinished(params, false);
                return;
            // Hands the pager's current item index to the tracker.
            case 19:
                ((PageTracker) this.target).onPageChanged(((ViewPager2) this.argument).getCurrentItem());
                return;
            // Schedules the cached delivery context at HIGHEST priority. Any Exception is caught
            // and dropped, so the latch is counted down even when scheduling throws, and a thread
            // waiting on it is released.
            case 20:
                EventTransport eventTransport = (EventTransport) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    FlexCache flexCache = eventTransport.cache;
                    DeliveryContext deliveryContext = ((DeliveryContext) flexCache.context).withPriority(Priority.HIGHEST);
                    DeliveryRuntime.getInstance().scheduler.schedule(deliveryContext, 1);
                } catch (Exception e) {
                }
                countDownLatch.countDown();
                return;
            case 21:
                ((ViewFinder) this.target).setTypeface((Typeface) this.argument);
                return;
            // Works like case 0: scheduleNext runs in the finally block after the runnable, even
            // when the runnable throws.
            case 23:
                Runnable runnable2 = (Runnable) this.argument;
                SerialExecutor serialExecutor2 = (SerialExecutor) this.target;
                try {
                    runnable2.run();
                    return;
                } finally {
                    serialExecutor2.scheduleNext();
                }
            // Submits the list to the pending request's sink, under the request's key.
            case 24:
                PendingRequest pendingRequest = (PendingRequest) this.target;
                ((RequestSink) pendingRequest.sink).submit((String) pendingRequest.key, (List) this.argument);
                return;
        }
    }
}
