package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on a row of OptionsAdapter, bound to the row's position; {@code kind} 0 is a location row.
 * Picking another row than the selected one moves the selection and passes the position on.
 */
public final class DeferredActionFrame implements Function0<Unit> {
    public final OptionsAdapter adapter;
    public final int position;
    public final int kind;

    public DeferredActionFrame(OptionsAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        int previous = adapter.selectedIndex;
        if (position != previous) {
            adapter.selectedIndex = position;
            adapter.notifyItemChanged(previous);
            adapter.notifyItemChanged(position);
            adapter.listener.invoke(position);
        }
        return Unit.INSTANCE;
    }
}
