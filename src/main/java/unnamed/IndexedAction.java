package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** No-argument action whose behaviour depends on kind. */
public final class IndexedAction implements Function0<Unit> {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Kind 14 does nothing: a TorchController made only to read the accessibility state.
        return Unit.INSTANCE;
    }
}
