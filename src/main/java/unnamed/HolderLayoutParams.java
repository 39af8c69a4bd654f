/*
 * Margin layout params that also carry a view holder, a decoration rectangle and visible/selected
 * flags for a RecyclerView child; every constructor only forwards to the platform superclass.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class HolderLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorRect = new Rect();
    public RecyclerView.ViewHolder holder;
    public boolean visible = true;
    public boolean selected = false;

    public HolderLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HolderLayoutParams(int width, int height) {
        super(width, height);
    }

    public HolderLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public HolderLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public HolderLayoutParams(HolderLayoutParams source) {
        // The cast selects the plain LayoutParams super constructor, so only width and height are
        // copied: the source's margins, holder, rectangle and flags are not.
        super((ViewGroup.LayoutParams) source);
    }
}
