/*
 * Wraps an SQLiteStatement so that it can be run through the Executable interface; execute runs
 * the statement without reading any result.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends BaseStatement implements Executable {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final void execute() {
        this.statement.execute();
    }
}
