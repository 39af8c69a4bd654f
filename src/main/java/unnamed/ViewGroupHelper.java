package unnamed;

import android.view.ViewGroup;

/**
 * Adds nothing to RecyclerView.ViewHolder beyond a constructor taking a ViewGroup.
 */
public final class ViewGroupHelper extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ViewGroupHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
