package unnamed;

import android.view.View;

/**
 * Adds no state or behaviour beyond the view passed to the superclass.
 */
public final class SimpleViewHolder
    extends RecyclerViewHolder
{

    public SimpleViewHolder(View view)
    {
        super(view);
    }
}
