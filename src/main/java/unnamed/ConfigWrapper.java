/*
 * Adapts a ServiceTypeCardBinding into a RecyclerView row holder, giving the holder its root view
 * and keeping the binding for callers.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ConfigWrapper extends RecyclerView.ViewHolder {
    public final ServiceTypeCardBinding config;

    public ConfigWrapper(ServiceTypeCardBinding serviceTypeCardBinding) {
        super(serviceTypeCardBinding.root);
        this.config = serviceTypeCardBinding;
    }
}
