/*
 * Header row for the info-tab list. Its diff identity is the id alone, while equals and hashCode
 * also use the title.
 */
package unnamed;

import java.util.Objects;

/** The header row of an info-tab section. */
public final class SectionHeader extends ListItem {
    public final int id;
    public final String title;

    public SectionHeader(int id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public final boolean areItemsTheSame(DiffableState other) {
        // Only the id is compared, so DiffUtil keeps a header whose title changed on the same row.
        return (Object) other instanceof SectionHeader && ((SectionHeader) (Object) other).id == this.id;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SectionHeader && ((SectionHeader) other).id == id && Objects.equals(((SectionHeader) other).title, title);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, title);
    }
}
