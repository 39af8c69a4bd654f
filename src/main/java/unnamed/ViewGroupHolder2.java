package unnamed;

import android.view.ViewGroup;

/**
 * Adds no state or behavior; it only passes the view group to RecyclerView.ViewHolder.
 */
public final class ViewGroupHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{
    public ViewGroupHolder2(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
