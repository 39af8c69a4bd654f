/*
 * Click handler for the article detail screen: kind 0 reloads the article through the activity's
 * view model, and any other kind sends a back press to the activity's dispatcher.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;

import com.garmerex.arc.hzd.activities.ZendeskArticleDetailActivity;

public final class ArticleClickListener implements View.OnClickListener {
    public final ZendeskArticleDetailActivity activity;
    public final int kind;

    public ArticleClickListener(ZendeskArticleDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        var activity = this.activity;
        switch (kind) {
            case 0 -> {
                BaseBundle extras = activity.getIntent().getExtras();
                // Without extras the id falls back to 0, and that value is still passed to
                // loadArticle.
                long j = extras != null ? extras.getLong("article_id") : 0L;
                activity.getViewModel().loadArticle(activity, j);
            }
            default -> {
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
