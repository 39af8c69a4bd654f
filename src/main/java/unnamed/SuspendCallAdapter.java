/*
 * Adapts a call for an HTTP service method. Kind 0 returns the CallAdapter's result directly,
 * while any other kind suspends the calling coroutine on the enqueued call.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendCallAdapter extends HttpServiceMethod {
    public final int kind;
    public final CallAdapter callAdapter;

    public SuspendCallAdapter(RequestFactory requestFactory, CallFactory callFactory, ValueParser valueParser, CallAdapter callAdapter, int i) {
        super(requestFactory, callFactory, valueParser);
        this.kind = i;
        this.callAdapter = callAdapter;
    }

    @Override
    public final Object adapt(OkHttpCall call, Object[] objArr) {
        switch (this.kind) {
            case 0:
                return this.callAdapter.adapt(call);
            default:
                Call adaptedCall = (Call) this.callAdapter.adapt(call);
                // The Continuation is the method's last argument.
                Continuation continuation = (Continuation) objArr[objArr.length - 1];
                Object result;
                try {
                    CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, BundleOf.intercepted(continuation));
                    cancellable.initCancellability();
                    // Cancelling the coroutine runs CallCancelHandler with the adapted call.
                    cancellable.invokeOnCancellation(new CallCancelHandler(adaptedCall, 2));
                    adaptedCall.enqueue(new ParamBuilder(20, cancellable));
                    // Either the finished value or COROUTINE_SUSPENDED if the call has not
                    // finished yet.
                    result = cancellable.getResult();
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                } catch (Exception e) {
                    // A failure thrown here is delivered through the continuation after
                    // suspending, so the method still returns COROUTINE_SUSPENDED.
                    retrofit2.KotlinExtensions.suspendAndThrow(e, continuation);
                    result = CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return result;
        }
    }
}
