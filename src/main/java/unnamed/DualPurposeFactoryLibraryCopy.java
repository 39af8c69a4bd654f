package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

// Library copy moved verbatim out of DualPurposeFactory (left out of the build): kind 0, an
// SQLite cursor factory of the database library; the app's kind (article paging) stays there.
public final class DualPurposeFactoryLibraryCopy implements QuadFunction {
    public final int kind;
    public final Object target;

    public DualPurposeFactoryLibraryCopy(int i, Object obj) {
        kind = i;
        target = obj;
    }

    public final Object invokeFactory(Object p1, Object p2, Object p3, Object p4) {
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
        }
        return null;
    }
}
