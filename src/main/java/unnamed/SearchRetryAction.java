/*
 * Runs the article search again from the error card. It asks the activity's view model to search
 * with the state's last query and the category id that the screen's intent carries.
 */
package unnamed;

import android.view.View;

import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;
import com.garmerex.arc.hzd.viewmodels.ArticlesState;

/** Error card retry while searching: runs the state's search again in the screen's category. */
public final class SearchRetryAction implements View.OnClickListener {
    public final ActivityImSafeBinding binding;
    public final ZendeskArticlesActivity activity;
    public final ArticlesState state;
    public final int kind;

    public SearchRetryAction(ActivityImSafeBinding binding, ZendeskArticlesActivity activity, ArticlesState state, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A null query is sent as an empty string. If the intent has no category_id, -1 is passed.
        String query = state.searchQuery != null ? state.searchQuery : "";
        activity.getViewModel().search(activity, query, activity.getIntent().getLongExtra("category_id", -1));
    }
}
