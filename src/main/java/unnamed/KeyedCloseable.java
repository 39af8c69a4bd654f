package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;

public abstract class KeyedCloseable extends CoroutineDispatcher implements Closeable, AutoCloseable {




    static {
        // Class initialization fails if the shared CoroutineDispatcher key is null.
        Intrinsics.checkNotNullExpressionValue(CoroutineDispatcher.Key, "baseKey");
    }

}
