/*
 * Holds two ints tagged with a kind; EMPTY is a kind-0 instance at zero. captureOffset fills the
 * pair from a RecyclerView item view, storing its left edge in position and its top edge in
 * length. Only kind 0 gets the bracketed toString; other kinds fall back to Object's.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class ViewOffset {
    public final int kind;

    public static final ViewOffset EMPTY = new ViewOffset(0, 0);
    public int position;
    public int length;

    public ViewOffset(int l, int r){
        this.kind = 0;
        this.position = l;
        this.length = r;
    }

    public ViewOffset(int kind) {
        this.kind = kind;
    }

    public void captureOffset(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        this.position = view.getLeft();
        this.length = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public String toString() {
        if (this.kind == 0) return ViewOffset.class.getSimpleName() + "[position = " + this.position + ", length = " + this.length + "]";
        return super.toString();
    }
}
