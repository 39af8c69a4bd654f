package unnamed;

import kotlin.Unit;

import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;

public final class DualPurposeFactory {
    public final int kind;
    public final Object target;

    public DualPurposeFactory(int i, Object obj) {
        kind = i;
        target = obj;
    }

    public final Object invokeFactory(Object p1, Object p2, Object p3, Object p4) {
        // Loads a page of Zendesk articles for the activity in target.
        switch (kind) {
            default:
                ZendeskArticlesActivity activity = (ZendeskArticlesActivity) target;
                long id = ((Long) p1).longValue();
                int page = ((Integer) p2).intValue();
                int position = ((Integer) p3).intValue();
                int count = ((Integer) p4).intValue();
                // The page is added to the section's row of the activity's list.
                activity.getViewModel().loadMoreArticles(activity, id, page);
                return Unit.INSTANCE;
        }
    }
}
