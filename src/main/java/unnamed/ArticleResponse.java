/*
 * Gson target that receives an Article from the JSON key "article" and exposes it read-only, with
 * equality and hashing based on that one field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class ArticleResponse {
    @SerializedName("article")
    private Article article;

    public final Article getArticle() {
        return this.article;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleResponse)) {
            return false;
        }
        ArticleResponse articleResponse = (ArticleResponse) obj;
        if (!Intrinsics.areEqual(this.article, articleResponse.article)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.article.hashCode();
    }

    public final String toString() {
        return "ArticleResponse(article=" + this.article + ")";
    }
}
