/*
 * Mutable holder of fetch state: dialog, banner and retry views, status flags, throttle and
 * backoff counters, saved bundle, client, handler and listener, all read and written directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class FetchState {
    public FetchDialog dialog;
    public View bannerView;
    public View retryView;
    public boolean isDismissed;
    public boolean isEnabled;
    public boolean isVisible;
    public boolean isThrottled;
    public int throttleCount;
    public boolean isFetching;
    public Bundle savedState;
    public FetchClient client;
    public ThemeContextWrapper handler;
    public Connection listener;
    public int fetchStatus;
    public int lastErrorCode;
    public int backoffSeconds;
}
