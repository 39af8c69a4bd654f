/*
 * View holder that keeps a typed reference to the item it was built from.
 */
package unnamed;

public final class DelegatingWrapper extends RecyclerViewHolder {
    public final HolderItem delegate;

    public DelegatingWrapper(HolderItem delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
