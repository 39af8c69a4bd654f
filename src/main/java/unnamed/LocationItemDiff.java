package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Location rows are the same item when their locations share an identifier. */
public final class LocationItemDiff extends DiffUtil.ItemCallback<LocationItem> {
    public static final LocationItemDiff DEFAULT = new LocationItemDiff();

    @Override
    public boolean areItemsTheSame(LocationItem oldItem, LocationItem newItem) {
        return oldItem.location.getIdentifier().equals(newItem.location.getIdentifier());
    }

    @Override
    public boolean areContentsTheSame(LocationItem oldItem, LocationItem newItem) {
        return oldItem.equals(newItem);
    }
}
