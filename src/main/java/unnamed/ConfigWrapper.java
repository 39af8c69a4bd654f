package unnamed;

/**
 * View holder that keeps the card binding so its views stay reachable; the item view is the
 * binding root.
 */
public final class ConfigWrapper extends RecyclerViewHolder {
    public final ServiceTypeCardBinding config;

    public ConfigWrapper(ServiceTypeCardBinding serviceTypeCardBinding) {
        super(serviceTypeCardBinding.root);
        this.config = serviceTypeCardBinding;
    }
}
