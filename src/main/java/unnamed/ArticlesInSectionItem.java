/*
 * Wraps one Article as a list item whose equality, hash and text form depend only on the wrapped
 * article.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ArticlesInSectionItem extends ListItem {

	public final Article articlesInSection;

	public ArticlesInSectionItem(Article articlesInSection) {
		super();
		// A null article throws at construction, so hashCode never meets null.
		Intrinsics.checkNotNullParameter(articlesInSection, "articlesInSection");
		this.articlesInSection = articlesInSection;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof ArticlesInSectionItem)) {
			return false;
		} else {
			ArticlesInSectionItem other = (ArticlesInSectionItem) obj;
			// Equal only to another ArticlesInSectionItem whose article is equal.
			if (!Intrinsics.areEqual(this.articlesInSection, other.articlesInSection)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public final int hashCode() {
		return this.articlesInSection.hashCode();
	}

	@Override
	public final String toString() {
		return "ArticlesInSectionItem(articlesInSection=" + this.articlesInSection + ")";
	}
}
