package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garmerex.arc.hzd.activities.ZendeskArticleDetailActivity;

/** Intent that opens one help-centre article; the detail screen reads its id from "article_id". */
public final class ArticleIntents {
    private ArticleIntents() {
    }

    public static Intent createArticleDetailIntent(Context context, long articleId) {
        Intent intent = new Intent(context, ZendeskArticleDetailActivity.class);
        intent.putExtra("article_id", articleId);
        return intent;
    }
}
