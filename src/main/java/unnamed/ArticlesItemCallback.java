package unnamed;

import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Help-centre list action. Kind 1: load the next page of the current search in the screen's category. */
public final class ArticlesItemCallback implements Function0 {
    public final int kind;
    public final ZendeskArticlesActivity activity;

    public ArticlesItemCallback(int kind, ZendeskArticlesActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.getViewModel().loadMoreSearchResults(activity, activity.getIntent().getLongExtra("category_id", -1));
        return Unit.INSTANCE;
    }
}
