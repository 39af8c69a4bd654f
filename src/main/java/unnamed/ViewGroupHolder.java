package unnamed;

import android.view.ViewGroup;

/**
 * Holds a ViewGroup; all behaviour comes from RecyclerView.ViewHolder.
 */
public final class ViewGroupHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ViewGroupHolder(ViewGroup group) {
        super(group);
    }
}
