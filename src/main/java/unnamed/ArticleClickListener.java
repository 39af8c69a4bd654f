package unnamed;

import android.os.BaseBundle;
import android.view.View;

import com.garmerex.arc.hzd.activities.ZendeskArticleDetailActivity;
import com.garmerex.arc.hzd.viewmodels.ZendeskArticlesViewModel;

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
            // Kind 0 reloads the article whose id is in the intent extra "article_id", using 0
            // when there are no extras. Any other kind triggers back navigation.
            case 0 -> {
                int i = ZendeskArticleDetailActivity.DEFAULT_FLAG;
                BaseBundle extras = activity.getIntent().getExtras();
                long j = extras != null ? extras.getLong("article_id") : 0L;
                ((ZendeskArticlesViewModel) activity.viewModel.getValue()).loadArticle(activity, j);
            }
            default -> {
                int i2 = ZendeskArticleDetailActivity.DEFAULT_FLAG;
                activity.getBackDispatcher().onBackPressed();
            }
        }
    }
}
