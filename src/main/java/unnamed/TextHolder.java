/*
 * ViewHolder that also keeps its item view in a public root field for direct access.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.view.View;

public final class TextHolder extends ViewHolder {
    public final View root;

    public TextHolder(View root) {
        super((View)root);
        this.root = root;
    }
}
