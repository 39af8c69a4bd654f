package com.garmerex.arc.hzd.lib.utils;

import android.content.SharedPreferences;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity;

import unnamed.Hu;
import unnamed.RefreshSettings;
import unnamed.SharedHelpers;
import unnamed.p10;
import unnamed.qF;
import unnamed.zj;

/**
 * Refresh callback that stores the time of the refresh and launches the refresh work
 * in the activity's lifecycle scope.
 */
public final class SwipeRefreshAction implements Hu {

    public final InternetAwareBaseActivity context;
    public final SwipeRefreshLayout swipeRefresh;
    public final RefreshSettings refreshSettings;
    public final Hu fallbackAction;

    public SwipeRefreshAction(final Hu fallbackAction, final RefreshSettings refreshSettings,
                              final SwipeRefreshLayout swipeRefresh, final InternetAwareBaseActivity context) {
        this.context = context;
        this.swipeRefresh = swipeRefresh;
        this.refreshSettings = refreshSettings;
        this.fallbackAction = fallbackAction;
    }

    /**
     * Each refresh first stores the current time under "last_updated", before the refresh work
     * starts. The stored time therefore marks when the refresh began, whether or not it succeeds.
     */
    @Override
    public Object invoke() {
        final SharedPreferences sharedPrefs = SharedHelpers.getSettingsSharedPreferences(this.context);
        final SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong("last_updated", System.currentTimeMillis());
        // apply() writes asynchronously, so the refresh does not wait for the disk write.
        editor.apply();

        // The refresh work receives the layout, the refresh settings and the fallback action
        // passed to this object.
        zj.p(
                androidx.lifecycle.a.b(this.context),
                qF.a,
                new MiscKt$setOnRefreshListener$1$1$2(SwipeRefreshAction.this.swipeRefresh,
                        SwipeRefreshAction.this.refreshSettings, SwipeRefreshAction.this.fallbackAction, null),
                2
        );
        return p10.a;
    }
}
