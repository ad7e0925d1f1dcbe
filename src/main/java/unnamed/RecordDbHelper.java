/*
 * Opens the SQLite file history.db at schema version 1 and creates its two tables the first time
 * it is opened.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The history database: one row per finished workout (RecordStore) and the weight log (BmiCalculator).
 */
public class RecordDbHelper extends SQLiteOpenHelper {

    public RecordDbHelper(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each row stores one finished workout. _id is assigned automatically, and group_id is 0
        // when the insert leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS history (_id INTEGER PRIMARY KEY AUTOINCREMENT, group_id INTEGER DEFAULT 0,"
                + " time INTEGER, duration INTEGER, rest_time INTEGER, category INTEGER, type INTEGER, day INTEGER,"
                + " exercise_count INTEGER, completed_count INTEGER, calories REAL)");
        // day is the primary key, so the log holds at most one weight and height per day, and a
        // second plain insert for the same day fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS weight_log (day INTEGER PRIMARY KEY, weight REAL, height REAL)");
    }

    /**
     * Nothing runs here, so raising the version number leaves the existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
