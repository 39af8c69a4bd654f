/*
 * Renders info-tab ListItems in two layouts. Section headers get their own layout, while link rows
 * and toggle rows share item_info_link, with the switch and chevron swapped by visibility.
 * DiffUtil hands both comparisons to the items themselves. Click listeners are set again on every
 * bind, so a recycled view always reports the row it currently shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;

import kotlin.jvm.functions.Function2;

/**
 * The info tab's list: section headers, link rows and toggle rows. Tapping a row hands its target
 * (a link resolved by BundleType.resolveAppLink) to onLinkClicked with the row's context.
 */
public final class SectionsAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> {
    /**
     * These are view type codes. getItemViewType maps any item that is neither a header nor a
     * toggle to LINK, and onBindViewHolder then casts such an item to CtaLink, so any other
     * ListItem subtype would fail there with ClassCastException.
     */
    private static final int HEADER = 0;
    private static final int LINK = 1;
    private static final int TOGGLE = 2;

    public final Function2<Object, Object, Object> onLinkClicked;

    public SectionsAdapter(Function2 onLinkClicked) {
        super(new DiffUtil.ItemCallback<ListItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
                // Both callbacks cast the new item to DiffableState and let the old item make the
                // decision.
                return oldItem.areItemsTheSame((DiffableState) (Object) newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
                return oldItem.areContentsTheSame((DiffableState) (Object) newItem);
            }
        });
        this.onLinkClicked = onLinkClicked;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = getItem(position);
        return item instanceof SectionHeader ? HEADER : item instanceof ToggleListItem ? TOGGLE : LINK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TOGGLE and LINK inflate the same layout, so a holder created for one type has every view
        // the other type's bind looks up.
        int layout = viewType == HEADER ? R.layout.item_info_section_header : R.layout.item_info_link;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = getItem(position);
        View view = holder.itemView;
        if (item instanceof SectionHeader) {
            ((TextView) view.findViewById(R.id.section_title)).setText(((SectionHeader) item).title);
            return;
        }
        ImageView icon = view.findViewById(R.id.link_icon);
        TextView title = view.findViewById(R.id.link_title);
        TextView description = view.findViewById(R.id.link_description);
        SwitchCompat toggle = view.findViewById(R.id.link_toggle);
        boolean isToggle = item instanceof ToggleListItem;
        // Visibility is set on every bind because a recycled row may last have shown the other
        // kind of row.
        toggle.setVisibility(isToggle ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.link_chevron).setVisibility(isToggle ? View.GONE : View.VISIBLE);
        if (isToggle) {
            ToggleListItem row = (ToggleListItem) item;
            icon.setImageBitmap(row.icon);
            title.setText(row.title);
            description.setText(row.description);
            toggle.setChecked(row.enabled);
            // A toggle row passes its stored linkTarget unchanged. A link row instead resolves its
            // url through BundleType.resolveAppLink at tap time, using the tapped view's context.
            view.setOnClickListener(v -> onLinkClicked.invoke(v.getContext(), row.linkTarget));
        } else {
            CtaLink row = (CtaLink) item;
            icon.setImageBitmap(row.icon);
            title.setText(row.title);
            description.setText(row.description);
            view.setOnClickListener(v -> onLinkClicked.invoke(v.getContext(), BundleType.resolveAppLink(v.getContext(), row.url)));
        }
        // This runs after either branch has set the text, and it hides the description view
        // whenever the bound description is empty.
        description.setVisibility(description.getText().length() == 0 ? View.GONE : View.VISIBLE);
    }
}
