package unnamed;

/** Background work whose behaviour depends on kind. */
public final class WorkerRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public WorkerRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 8: the strobe light. The torch flashes while the strobe flag (reduceMotion) is set;
        // stopStrobe clears it and interrupts this thread.
        TorchController torch = (TorchController) target;
        try {
            while (torch.reduceMotion) {
                // Each switch holds the torch's lock, as stopStrobe and the row taps do, so the
                // torch state the listeners are told is the torch's; a strobe stopped meanwhile
                // lights nothing.
                synchronized (torch) {
                    if (torch.reduceMotion) {
                        torch.turnOnTorch();
                    }
                }
                Thread.sleep(100);
                synchronized (torch) {
                    torch.turnOffTorch();
                }
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            synchronized (torch) {
                torch.turnOffTorch();
            }
        }
    }
}
