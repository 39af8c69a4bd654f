package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;

public abstract class KeyedCloseable extends SecureBase implements Closeable, AutoCloseable {




    static {
        // Class initialization fails if the shared SecureBase key is null.
        Intrinsics.checkNotNullExpressionValue(SecureBase.key, "baseKey");
    }

}
