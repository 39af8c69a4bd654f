/*
 * Request bound to a ClientHost that passes results on to the host's resultListener.
 */
package unnamed;

import android.os.Bundle;

public final class PendingCallback extends CancellableRequest {
    public final ClientHost owner;

    public PendingCallback(ClientHost clientHost, int i, Bundle bundle) {
        super(clientHost, i, bundle);
        this.owner = clientHost;
    }

    @Override
    public final void deliver(StatusResult result) {
        this.owner.resultListener.onResult(result);
        System.currentTimeMillis();
    }

    @Override
    public final boolean isReady() {
        ClientHost clientHost = this.owner;
        clientHost.resultListener.onResult(StatusResult.DEFAULT_RESULT);
        return true;
    }
}
