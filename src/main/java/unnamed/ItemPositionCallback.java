package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A tap on one row of ItemListAdapter, made at binding with the row's position; {@code kind} 2 is a
 * facility card, whose facility goes to the adapter's listener.
 */
public final class ItemPositionCallback implements Function1 {
    public final ItemListAdapter adapter;
    public final int position;
    public final int kind;

    public ItemPositionCallback(ItemListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object facility) {
        return adapter.listener.invoke(facility);
    }
}
