package unnamed;

import android.database.sqlite.SQLiteStatement;

class SqliteStatementWrapper extends SQLiteStatementBinder implements ExecutableStatement {
    private final SQLiteStatement statement;

    SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
