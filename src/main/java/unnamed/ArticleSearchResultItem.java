/*
 * Immutable list entry holding an article search result with its query text and a count. Equality,
 * hashing and the string form all cover the three values, so entries built from equal values
 * compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleSearchResultItem extends ListItem {
    public final int count;
    public final String query;
    public final Article searchResult;

    public ArticleSearchResultItem(int count, String query, Article searchResult) {
        super();
        // Only searchResult is required; query may be null, and equals and hashCode handle that.
        Intrinsics.checkNotNullParameter(searchResult, "searchResult");
        this.count = count;
        this.query = query;
        this.searchResult = searchResult;
    }

    @Override
    public final boolean equals(Object bookmarkListItem) {
        if (this == bookmarkListItem) {
            return true;
        } else if (!(bookmarkListItem instanceof ArticleSearchResultItem)) {
            return false;
        } else {
            ArticleSearchResultItem searchListItem = (ArticleSearchResultItem) bookmarkListItem;

            if (count != searchListItem.count) {
                return false;
            } else if (!Intrinsics.areEqual(query, searchListItem.query)) {
                return false;
            } else if (!Intrinsics.areEqual(searchResult, searchListItem.searchResult)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme, with a null query counting as 0: count 2, a null
        // query and an article hashing to 5 give (2*31+0)*31+5 = 1927.
        int hash = Integer.hashCode(this.count) * 31;
        int combined = (hash + (query == null ? 0 : query.hashCode())) * 31;
        return searchResult.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "ArticleSearchResultItem(count=" + this.count + ", query=" + query + ", searchResult=" + searchResult + ")";
    }
}
