/*
 * Serves as a no-argument refresh callback. It first records the current time in the settings
 * preferences. It then starts the refresh work as a coroutine in the activity's lifecycle scope on
 * the main dispatcher, passing it the swipe layout, the view binding and the fallback action.
 */
package com.garmerex.arc.hzd.lib.utils;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.RefreshViewBinding;
import unnamed.SharedHelpers;

/**
 * Refresh callback that stores the time of the refresh and launches the refresh work
 * in the activity's lifecycle scope.
 */
public final class SwipeRefreshAction implements Function0 {

    public final InternetAwareBaseActivity context;
    public final SwipeRefreshLayout swipeRefresh;
    public final RefreshViewBinding refreshSettings;
    public final Function0 fallbackAction;

    public SwipeRefreshAction(final Function0 fallbackAction, final RefreshViewBinding refreshSettings,
                              final SwipeRefreshLayout swipeRefresh, final InternetAwareBaseActivity context) {
        this.context = context;
        this.swipeRefresh = swipeRefresh;
        this.refreshSettings = refreshSettings;
        this.fallbackAction = fallbackAction;
    }

    @Override
    public Object invoke() {
        final SharedPreferences sharedPrefs = SharedHelpers.getSettingsPreferences(this.context);
        final SharedPreferences.Editor editor = sharedPrefs.edit();
        // The timestamp is written before the work is launched, so "last_updated" marks when a
        // refresh began, not when it finished; apply updates memory at once and writes to disk in
        // the background.
        editor.putLong("last_updated", System.currentTimeMillis());
        editor.apply();

        // launch returns without waiting, so invoke finishes before refreshCompletion completes;
        // the lifecycle scope cancels the coroutine when the activity is destroyed.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this.context),
                Dispatchers.getMain(),
                CoroutineStart.DEFAULT,
                (scope, continuation) -> RefreshCompletionKt.refreshCompletion(SwipeRefreshAction.this.swipeRefresh,
                        SwipeRefreshAction.this.refreshSettings, SwipeRefreshAction.this.fallbackAction, continuation)
        );
        // Kotlin callers of a Function0 that returns Unit expect Unit.INSTANCE as the result.
        return Unit.INSTANCE;
    }
}
