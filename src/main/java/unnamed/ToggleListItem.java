/*
 * Holds one row in final fields. areItemsTheSame matches rows by id only, while equals and
 * hashCode cover all six fields, so a row whose contents changed is still the same item.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Objects;

/** An info-tab row with an on/off switch for one of the toolkit tools. */
public final class ToggleListItem extends ListItem {
    public final int id;
    public final Bitmap icon;
    public final String title;
    public final String description;
    public final LinkTarget linkTarget;
    public final boolean enabled;

    public ToggleListItem(int id, Bitmap icon, String title, String description, LinkTarget linkTarget, boolean enabled) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.linkTarget = linkTarget;
        this.enabled = enabled;
    }

    /** The same row with the switch on or off. */
    public static ToggleListItem withEnabled(ToggleListItem item, boolean enabled) {
        // Keeps the id, so id 4 switched from off to on is the same item as before but no longer
        // equal to it.
        return new ToggleListItem(item.id, item.icon, item.title, item.description, item.linkTarget, enabled);
    }

    @Override
    public final boolean areItemsTheSame(DiffableState other) {
        return (Object) other instanceof ToggleListItem && ((ToggleListItem) (Object) other).id == this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ToggleListItem)) {
            return false;
        }
        ToggleListItem item = (ToggleListItem) other;
        // Objects.equals lets any reference field be null on both sides.
        return item.id == id && Objects.equals(item.icon, icon) && Objects.equals(item.title, title)
                && Objects.equals(item.description, description) && Objects.equals(item.linkTarget, linkTarget) && item.enabled == enabled;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields equals compares, so equal rows hash alike.
        return Objects.hash(id, icon, title, description, linkTarget, enabled);
    }
}
