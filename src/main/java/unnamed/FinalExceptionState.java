/*
 * Wraps a non-null final Throwable as a Result2, passing Integer.MAX_VALUE to the superclass
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class FinalExceptionState
extends Result2 {
    public final Throwable finalException;

    public FinalExceptionState(Throwable throwable) {
        super(Integer.MAX_VALUE);
        Intrinsics.checkNotNullParameter(throwable, "finalException");
        this.finalException = throwable;
    }
}
