/*
 * Immutable list entry holding an id, an optional icon, a title, an optional description and a
 * URL, plus the DiffableState hooks. areItemsTheSame treats two entries as the same item when
 * their ids match. areContentsTheSame calls equals, which needs all five fields to match. So a
 * changed title under the same id counts as the same item with new content.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

public final class CtaLink extends ListItem {
    public final Bitmap icon;
    public final int id;
    public final String title;
    public final String description;
    public final String url;

    /**
     * title and url are rejected at once when null. icon and description may be null, and equals
     * and hashCode both allow for that.
     */
    public CtaLink(int id, Bitmap icon, String title, String description, String url) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.url = url;
    }

    @Override
    public final boolean areContentsTheSame(DiffableState other) {
        // other must be a ListItem or the cast throws ClassCastException; any non-CtaLink ListItem
        // then compares unequal.
        return equals((ListItem) other);
    }

    @Override
    public final boolean areItemsTheSame(DiffableState other) {
        ListItem otherItem = (ListItem) other;
        return (otherItem instanceof CtaLink) && ((CtaLink) otherItem).id == this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CtaLink) {
            CtaLink otherLink = (CtaLink) other;
            if (this.id != otherLink.id) {
                return false;
            }
            Bitmap thisIcon = this.icon;
            Bitmap otherIcon = otherLink.icon;
            // Intrinsics.areEqual is null-safe, so two null icons or two null descriptions count
            // as equal; non-null icons are compared with Bitmap's own equals.
            if (!Intrinsics.areEqual(thisIcon, otherIcon) || !Intrinsics.areEqual(this.title, otherLink.title) || !Intrinsics.areEqual(this.description, otherLink.description) || !Intrinsics.areEqual(this.url, otherLink.url)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in a fixed order with multiplier 31, and a null field adds 0. For
        // example, id 1 gives 31, and a null icon keeps 31 so the next multiply gives 961 before
        // the title's hash is added.
        int hash = Integer.hashCode(this.id) * 31;
        Bitmap icon = this.icon;
        int withIcon = (hash + (icon == null ? 0 : icon.hashCode())) * 31;
        int withTitle = (withIcon + this.title.hashCode()) * 31;
        int withDescription = (withTitle + (this.description != null ? this.description.hashCode() : 0)) * 31;
        return this.url.hashCode() + withDescription;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CtaLink(id=");
        builder.append(this.id);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", title=");
        builder.append(this.title).append(", description=").append(this.description).append(", url=");
        return builder.append(this.url).append(")").toString();
    }
}
