package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;
import com.garmerex.arc.hzd.viewmodels.ZendeskArticlesViewModel;

import java.util.Locale;

public final class DualPurposeFactory implements QuadFunction {
    public final int kind;
    public final Object target;

    public DualPurposeFactory(int i, Object obj) {
        kind = i;
        target = obj;
    }

    public final Object invokeFactory(Object p1, Object p2, Object p3, Object p4) {
        // Kind 0 acts as an SQLite cursor factory. Any other kind loads a page of Zendesk articles
        // for the activity in target.
        switch (kind) {
            case 0:
                BindableQuery bindableQuery = (BindableQuery) target;
                SQLiteDatabase database = (SQLiteDatabase) p1;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) p2;
                String editTable = (String) p3;
                SQLiteQuery query = (SQLiteQuery) p4;
                // The query must be non-null before it is wrapped.
                Intrinsics.checkNotNull(query);
                // Arguments are bound to the query before the cursor is built over it.
                bindableQuery.bindTo(new QueryProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            default:
                ZendeskArticlesActivity activity = (ZendeskArticlesActivity) target;
                long id = ((Long) p1).longValue();
                int page = ((Integer) p2).intValue();
                int position = ((Integer) p3).intValue();
                int count = ((Integer) p4).intValue();
                int stable = ZendeskArticlesActivity.STABLE;
                Strings instance = Strings.INSTANCE;
                Locale locale = Strings.getLocale(activity);
                // position and count go to the callback, and the locale is taken from the
                // activity.
                ZendeskArticlesViewModel.loadArticles(activity.getViewModel(), locale, id, page, new ArticlesCallback(activity, position, count, 1), 4);
                return Unit.INSTANCE;
        }
    }
}
