/*
 * A completion callback tied to one waiting thread. When onComplete runs on any other thread, it
 * unparks the waiting thread so that thread can continue. When it runs on the waiting thread
 * itself, that thread is already running and nothing is done.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.locks.LockSupport;

public final class WaitingThreadNotifier extends AbstractChannelBase
{
    public final Thread waitingThread;
    public final BlockingEventLoop future;
    
    public WaitingThreadNotifier(final ArrayElem arrayElem, final Thread waitingThread, final BlockingEventLoop future) {
        super(arrayElem, true);
        this.waitingThread = waitingThread;
        this.future = future;
    }
    
    @Override
    public final void onComplete(final Object o) {
        if (!Intrinsics.areEqual(Thread.currentThread(), this.waitingThread)) {
            LockSupport.unpark(this.waitingThread);
        }
    }
}
