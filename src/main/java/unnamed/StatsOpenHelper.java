package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database of each plan day's progress (StatsDatabase): one row per plan and day, progress in %. */
public class StatsOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "level_stats.db";

    public StatsOpenHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS level_stats (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "plan INTEGER, day INTEGER, progress INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
