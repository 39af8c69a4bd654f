/*
 * Cancels the wrapped OkHttp Call when this okio AsyncTimeout expires, so callers must enter() and
 * exit() the timeout around the call.
 */
package unnamed;

import okhttp3.Call;
import okio.AsyncTimeout;

public final class CancelableTask extends AsyncTimeout {
    public final Call job;

    public CancelableTask(Call job) {
        this.job = job;
    }

    @Override
    public final void timedOut() {
        this.job.cancel();
    }
}
