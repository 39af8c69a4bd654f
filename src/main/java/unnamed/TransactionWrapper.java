/*
 * Flow that forwards collection to a delegate flow. It hands the delegate a collector built from
 * the caller's collector, a Room database and a configuration function.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransactionWrapper implements Flow2 {

    public final Flow2 delegate;

    public final androidx.room.d database;
    public final Function1 config;

    public TransactionWrapper(Flow2 delegate, androidx.room.d database, Function1 config) {
        this.delegate = delegate;
        this.database = database;
        this.config = config;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        androidx.room.coroutines.b wrapper = new androidx.room.coroutines.b(flowCollector, database, config);
        Object result = delegate.collect(wrapper, continuation);
        // COROUTINE_SUSPENDED is passed through so that the caller suspends; any other completion
        // result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
