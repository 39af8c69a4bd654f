package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of an empty view, for view types an adapter does not know. */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
