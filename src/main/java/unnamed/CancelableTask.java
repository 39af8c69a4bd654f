package unnamed;

public final class CancelableTask extends CancelableBase {
    public final Cancellable2 job;

    public CancelableTask(Cancellable2 job) {
        this.job = job;
    }

    @Override
    public final void onCancel() {
        // job is not null-checked, so onCancel needs a non-null job.
        this.job.cancel();
    }
}
