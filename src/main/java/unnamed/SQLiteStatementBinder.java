package unnamed;

import android.database.sqlite.SQLiteProgram;

class SQLiteStatementBinder implements StatementBinder {
    private final SQLiteProgram program;

    SQLiteStatementBinder(SQLiteProgram program) {
        this.program = program;
    }

    // StatementBinder
    // ----------------------------------------------------------------

    @Override
    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void close() {
        program.close();
    }
}
