/*
 * Keeps one row per day in the weight_log table of RecordDbHelper's database, holding the weight
 * and the height entered that day. saveRecord reads the day's stored row first, so a value given
 * as 0 or less is carried over, and then writes the row with CONFLICT_REPLACE; updateWeight goes
 * through it with height 0. Every read goes through query, which opens and closes its own helper
 * and returns an empty list on any error, so the getters then fall back to 0.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The weight log: one weight (and the height it was entered with) per day, in the history database.
 */
public class BmiCalculator {

    private static final String TABLE = "weight_log";

    /** Saves the day's weight and height; a value of 0 or less keeps the one stored before. */
    public static boolean saveRecord(Context context, long day, double weight, double height) {
        RecordDbHelper helper = new RecordDbHelper(context);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Read before writing so a value not given is taken from the day's stored row: with 60
            // and 165 stored, a call with weight 0 and height 170 writes 60 and 170.
            double[] old = find(db, day);
            ContentValues values = new ContentValues();
            values.put("day", day);
            values.put("weight", weight > 0 ? weight : (old != null ? old[0] : 0));
            values.put("height", height > 0 ? height : (old != null ? old[1] : 0));
            // insertWithOnConflict returns -1 on failure, so any other row id counts as saved.
            return db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            helper.close();
        }
    }

    public static void updateWeight(Context context, long day, double weight) {
        // Height 0 keeps the height stored for that day, or writes 0 if the day has none.
        saveRecord(context, day, weight, 0);
    }

    /** The weight of the latest day logged, or 0. */
    public static double getLatestWeight(Context context) {
        // The LIMIT rides on the order-by string because query has no separate limit argument;
        // days saved with height only (weight 0) are skipped.
        List<WeightRecord> records = query(context, "weight > 0", null, "day DESC LIMIT 1");
        return records.isEmpty() ? 0 : records.get(0).weight;
    }

    public static double getWeightForDay(Context context, long day) {
        List<WeightRecord> records = query(context, "day = ?", new String[]{String.valueOf(day)}, null);
        // No matching row gives 0, and so does a day saved with height only.
        return records.isEmpty() ? 0 : records.get(0).weight;
    }

    /** The days logged from start to end, oldest first. */
    public static List<WeightRecord> getWeightRecords(Context context, long start, long end) {
        return query(context, "day >= ? AND day <= ?", new String[]{String.valueOf(start), String.valueOf(end)}, "day ASC");
    }

    private static double[] find(SQLiteDatabase db, long day) {
        try (Cursor c = db.query(TABLE, new String[]{"weight", "height"}, "day = ?", new String[]{String.valueOf(day)}, null, null, null)) {
            return c.moveToFirst() ? new double[]{c.getDouble(0), c.getDouble(1)} : null;
        }
    }

    private static List<WeightRecord> query(Context context, String where, String[] args, String orderBy) {
        List<WeightRecord> list = new ArrayList<>();
        RecordDbHelper helper = new RecordDbHelper(context);
        // The column order here fixes the cursor indexes read below: 0 is height, 1 is weight, 2
        // is day.
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"height", "weight", "day"}, where, args, null, null, orderBy)) {
            while (c.moveToNext()) {
                list.add(new WeightRecord(c.getDouble(0), c.getDouble(1), c.getLong(2)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
        return list;
    }
}
