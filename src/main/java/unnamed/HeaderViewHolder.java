/*
 * Inflates one header row and shows its title with an optional detail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;

/** A list header: its text and, when given, a detail beside it (e.g. the completed count). */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView detail;

    public HeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_header_item, parent, false));
        title = itemView.findViewById(R.id.title);
        detail = itemView.findViewById(R.id.detail);
    }

    public final void bind(String text, String detailText) {
        title.setText(text);
        detail.setText(detailText);
        // A null detail is hidden with GONE so it takes no space. Any other text, even an empty
        // string, stays visible.
        detail.setVisibility(detailText == null ? View.GONE : View.VISIBLE);
    }
}
