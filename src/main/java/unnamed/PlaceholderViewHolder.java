package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a loading skeleton row; nothing is bound. */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
