package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Article tap in the help-centre lists. Kind 0: target is the activity, which opens the tapped article. */
public final class OnArticleClickListener implements Function1 {
    public final Object target;
    public final int kind;

    public OnArticleClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object article) {
        Activity activity = (Activity) target;
        activity.startActivity(ArticleIntents.createArticleDetailIntent(activity, ((Article) article).getId()));
        return Unit.INSTANCE;
    }
}
