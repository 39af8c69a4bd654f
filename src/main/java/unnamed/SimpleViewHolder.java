/*
 * RecyclerView view holder that only wraps the item view it is given.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class SimpleViewHolder
    extends RecyclerView.ViewHolder
{

    public SimpleViewHolder(View view)
    {
        super(view);
    }
}
