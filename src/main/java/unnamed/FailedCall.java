/*
 * A ConnectPlan that has already failed: it only carries a result built from the throwable,
 * reports not canceled, and throws IllegalStateException if cancel, retry or execute is called.
 */
package unnamed;

public final class FailedCall implements ConnectPlan {
    public final ConnectResult response;

    public FailedCall(Throwable throwable) {
        // Built once, so getResponse and getSourceResponse return the same object.
        this.response = new ConnectResult(this, throwable, 2);
    }

    @Override
    public final boolean isCanceled() {
        return false;
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final ConnectResult getResponse() {
        return this.response;
    }

    @Override
    public final ConnectPlan retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final ConnectionHandle execute() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public final ConnectResult getSourceResponse() {
        return this.response;
    }
}
