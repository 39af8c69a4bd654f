/*
 * Wraps one section's article state as a list row whose equality and hash come only from that
 * state, so rows built from equal states count as the same item.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Help-centre row of one section of a category with its first articles. */
public final class CategoryRow extends ListItem {
    public final ArticleState articlesInSection;

    public CategoryRow(ArticleState articlesInSection) {
        super();
        // Null is rejected at construction, which lets hashCode call articlesInSection.hashCode()
        // with no null check.
        Intrinsics.checkNotNullParameter(articlesInSection, "articlesInSection");
        this.articlesInSection = articlesInSection;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CategoryRow && Intrinsics.areEqual(this.articlesInSection, ((CategoryRow) obj).articlesInSection));
    }

    @Override
    public final int hashCode() {
        return this.articlesInSection.hashCode();
    }
}
