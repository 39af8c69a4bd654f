/*
 * Handles a click by asking the activity's view model to load articles again, using the
 * category_id and section_id extras from the activity's launching intent.
 */
package unnamed;

import android.view.View;

import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;

/** Error card retry while browsing: loads the screen's category or section again. */
public final class BrowseRetryAction implements View.OnClickListener {
    public final int kind;
    public final ActivityImSafeBinding binding;
    public final ZendeskArticlesActivity activity;

    public BrowseRetryAction(int kind, ActivityImSafeBinding binding, ZendeskArticlesActivity activity) {
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each extra that is absent reads as -1, and the final argument is always null.
        activity.getViewModel().loadArticles(activity, activity.getIntent().getLongExtra("category_id", -1),
                activity.getIntent().getLongExtra("section_id", -1), null);
    }
}
