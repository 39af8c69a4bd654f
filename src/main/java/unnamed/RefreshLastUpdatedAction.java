/*
 * Handles a pull-to-refresh on a locations screen. It stops the spinner, shows the last update
 * time and date, and either reports an error when data is under two minutes old or starts an alert
 * fetch with progress shown. The fields are untyped and cast only when a refresh fires, so an
 * argument of the wrong type fails with ClassCastException then.
 */
package unnamed;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity;
import com.garmerex.arc.hzd.lib.utils.SwipeRefreshAction;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class RefreshLastUpdatedAction implements SwipeRefreshLayout.OnRefreshListener {
    public final Object swipeRefreshLayout;
    public final Object refreshSource;
    public final Object refreshViews;
    public final Object onRefreshDone;

    public RefreshLastUpdatedAction(Object refreshViews, Object swipeRefreshLayout, Object onRefreshDone, Object refreshSource) {
        // Arguments are used by position: the first as the SwipeRefreshLayout, the second as the
        // activity, the third as the binding and the fourth as the completion callback.
        this.swipeRefreshLayout = refreshViews;
        this.refreshSource = swipeRefreshLayout;
        this.refreshViews = onRefreshDone;
        this.onRefreshDone = refreshSource;
    }

    @Override
    public void onRefresh() {
        Object layout = this.swipeRefreshLayout;
        Object source = this.refreshSource;
        Object views = this.refreshViews;
        Object onDone = this.onRefreshDone;
        ((SwipeRefreshLayout) layout).setRefreshing(false);
        // A missing key gives 0, so the age check sees a huge gap and a fetch starts.
        long lastUpdated = SharedHelpers.getSettingsPreferences((InternetAwareBaseActivity) source).getLong("last_updated", 0L);
        // TIME and DATE are filled using the device locale's time and date formats.
        String time = ((Strings) Strings.INSTANCE).getFormattedString("LOCATIONS_TAB_REFRESH_LAST_UPDATED", new Pair[]{new Pair("TIME", DateFormat.getTimeFormat((InternetAwareBaseActivity) source).format(lastUpdated)), new Pair("DATE", DateFormat.getDateFormat((InternetAwareBaseActivity) source).format(lastUpdated))});
        TextView lastUpdatedText = ((RefreshViewBinding) views).lastUpdatedText;
        View error = ((RefreshViewBinding) views).progressView;
        TextView errorText = ((RefreshViewBinding) views).errorMessage;

        lastUpdatedText.setText(time);
        // Updated within the last two minutes: show the refresh error instead of fetching again.
        if (System.currentTimeMillis() - lastUpdated < 120_000) {
            ((SwipeRefreshLayout) layout).announceForAccessibility(time + ". " + ((Strings) Strings.INSTANCE).getString("LOCATIONS_TAB_REFRESH_ERROR"));
            // Error path: e.g. an update 60,000 ms ago is under 120,000, so the message shows and
            // the completion callback runs at once.
            errorText.setText(((Strings) Strings.INSTANCE).getString("LOCATIONS_TAB_REFRESH_ERROR"));
            errorText.setVisibility(SwipeRefreshLayout.VISIBLE);
            // The progress view is hidden because no fetch starts.
            error.setVisibility(SwipeRefreshLayout.GONE);
            ((Function0) onDone).invoke();
        } else {
            ((SwipeRefreshLayout) layout).announceForAccessibility(((Strings) Strings.INSTANCE).getString("LOCATIONS_TAB_REFRESH_START_ANNOUNCEMENT") + " " + time);
            errorText.setVisibility(SwipeRefreshLayout.GONE);
            error.setVisibility(SwipeRefreshLayout.VISIBLE);
            // Completion is handed to SwipeRefreshAction, so onDone runs from that action rather
            // than here.
            AlertCardMapper.fetchAlerts((InternetAwareBaseActivity) source, new SwipeRefreshAction((Function0) onDone, (RefreshViewBinding) views, (SwipeRefreshLayout) layout, (InternetAwareBaseActivity) source));
        }
        ((RefreshViewBinding) views).contentView.setVisibility(View.VISIBLE);
    }
}
