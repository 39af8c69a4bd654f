/*
 * Builds the app-check core for one FirebaseApp. The constructor validates its inputs and creates
 * a token store keyed by the app's persistence key. It registers a foreground listener with the
 * process-wide Lifecycle and stores the three executors. It then starts setup work on the
 * background executor and keeps that work's task as initTask. settingsManager, tokenRefreshManager
 * and tokenProvider are not set here, so they stay null until other code assigns them.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCheckCore implements AppCheckInterop {
    public final Executor backgroundExecutor;
    public final Executor blockingExecutor;
    public final Executor lightweightExecutor;
    public final ArrayList listeners;
    public final Task initTask;
    public final FirebaseApp firebaseApp;
    public final LoggerHolder storage;
    public SettingsManager settingsManager;
    public ValueProvider tokenRefreshManager;
    public Task tokenProvider;
    public final ArrayList tokenListeners;
    public final BundleObjectManager retryPolicy;
    public final TimeSource timeSource;
    public final ConfigToken settings;

    public AppCheckCore(FirebaseApp firebaseApp, ConfigToken configToken, Executor blockingExecutor, Executor lightweightExecutor, Executor backgroundExecutor, ScheduledExecutorService scheduledExecutorService) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(configToken);
        this.firebaseApp = firebaseApp;
        this.listeners = new ArrayList();
        this.tokenListeners = new ArrayList();
        Object lock = LoggerHolder.LOCK;
        // Throws if the app was deleted, before its context and persistence key are read.
        firebaseApp.checkNotDeleted();
        Context context = firebaseApp.context;
        String persistenceKey = firebaseApp.getPersistenceKey();
        LoggerHolder loggerHolder = new LoggerHolder();
        Preconditions.checkNotNull(context);
        Preconditions.checkNotEmpty(persistenceKey);
        // One token store per app instance
        String storeName = "com.google.firebase.appcheck.store." + persistenceKey;
        PreferencesFactory preferencesFactory = new PreferencesFactory(1, context, storeName);
        loggerHolder.sharedPreferences = new LazyValue(preferencesFactory);
        this.storage = loggerHolder;
        firebaseApp.checkNotDeleted();
        new ValueAdapter(15);
        new BundleObjectManager(14);
        TimeSource timeSource = new TimeSource();
        timeSource.lastTime = -1L;
        // The cast assumes the application context is an Application instance; any other Context
        // type throws ClassCastException here.
        Lifecycle.initialize((Application) context.getApplicationContext());
        Lifecycle lifecycle = Lifecycle.INSTANCE;
        lifecycle.registerCallback(new ForegroundListener());
        this.timeSource = timeSource;
        this.blockingExecutor = blockingExecutor;
        this.lightweightExecutor = lightweightExecutor;
        this.backgroundExecutor = backgroundExecutor;
        TaskSource taskSource = new TaskSource();
        // The same TaskSource is given to the background runnable and supplies initTask, so
        // callers hold the task tied to that background work.
        backgroundExecutor.execute(new com.google.firebase.appcheck.internal.a(this, taskSource));
        this.initTask = taskSource.task;
        this.retryPolicy = new BundleObjectManager(14);
        this.settings = configToken;
    }
}
