package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

public class StatsDatabase {
    public static void upsertRecord(Context context, int i, int i2, int i3) {
        int recordId = findRecordId(context, i, i2);
        if (recordId == -1) {
            insertRecord(context, i, i2, i3);
        } else {
            updateRecord(context, recordId, i, i2, i3);
        }
    }

    public static int findRecordId(Context context, int i, int i2) {
        StatsOpenHelper helper = null;
        int i4 = -1;
        SQLiteDatabase sQLiteDatabase = null;
        Cursor cursor = null;
        try {
            helper = new StatsOpenHelper(context);
            sQLiteDatabase = helper.getReadableDatabase();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            sb.append(i);
            sb.append(StringDecoder.decode("", ""));
            sb.append(StringDecoder.decode("", ""));
            sb.append(StringDecoder.decode("", ""));
            sb.append(i2);
            cursor = sQLiteDatabase.query(StringDecoder.decode("", ""), null, sb.toString(), null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    i4 = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
        return i4;
    }

    public static void clearAll(Context context) {
        StatsOpenHelper helper = null;
        SQLiteDatabase sQLiteDatabase = null;
        try {
            helper = new StatsOpenHelper(context);
            sQLiteDatabase = helper.getReadableDatabase();
            sQLiteDatabase.execSQL(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
    }

    public static HashMap<Integer, LevelProgress> loadStatsMap(Context context, int i) {
        HashMap<Integer, LevelProgress> hashMap = new HashMap<>();
        StatsOpenHelper helper = null;
        SQLiteDatabase sQLiteDatabase = null;
        Cursor cursor = null;
        try {
            helper = new StatsOpenHelper(context);
            sQLiteDatabase = helper.getReadableDatabase();
            cursor = sQLiteDatabase.query(StringDecoder.decode("", ""), null, StringDecoder.decode("", "") + i, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int i2 = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int i3 = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    LevelProgress levelProgress = new LevelProgress();
                    levelProgress.groupId = i;
                    levelProgress.levelId = i3;
                    levelProgress.progress = i2;
                    hashMap.put(Integer.valueOf(i3), levelProgress);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
        return hashMap;
    }

    public static ProgressSummary loadSummary(Context context, int i) {
        ProgressSummary summary = new ProgressSummary();
        summary.groupId = i;
        StatsOpenHelper helper = null;
        SQLiteDatabase sQLiteDatabase = null;
        Cursor cursor = null;
        try {
            helper = new StatsOpenHelper(context);
            sQLiteDatabase = helper.getReadableDatabase();
            cursor = sQLiteDatabase.query(StringDecoder.decode("", ""), null, StringDecoder.decode("", "") + i, null, null, null, null);
            int i2 = 0;
            int i3 = 0;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int i4 = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    // A value of 100 counts as completed.
                    if (i4 == 100) {
                        i2++;
                    }
                    i3 += i4;
                }
            }
            summary.groupId = i;
            summary.total = i3;
            summary.completedCount = i2;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
        return summary;
    }

    public static int queryValue(Context context, int i, int i2) {
        SQLiteDatabase sQLiteDatabase = null;
        StatsOpenHelper helper = null;
        Cursor cursor = null;
        int i4 = 0;
        try {
            helper = new StatsOpenHelper(context);
            sQLiteDatabase = helper.getReadableDatabase();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            sb.append(i);
            sb.append(StringDecoder.decode("", ""));
            sb.append(StringDecoder.decode("", ""));
            sb.append(StringDecoder.decode("", ""));
            sb.append(i2);
            cursor = sQLiteDatabase.query(StringDecoder.decode("", ""), null, sb.toString(), null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    i4 = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
        return i4;
    }

    public static void insertRecord(Context context, int i, int i2, int i3) {
        SQLiteDatabase sQLiteDatabase = null;
        StatsOpenHelper helper = null;
        try {
            helper = new StatsOpenHelper(context);
            sQLiteDatabase = helper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(i));
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(i2));
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(i3));
            sQLiteDatabase.insert(StringDecoder.decode("", ""), null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
    }

    public static void updateRecord(Context context, int i, int i2, int i3, int i4) {
        SQLiteDatabase sQLiteDatabase = null;
        StatsOpenHelper helper = null;
        try {
            helper = new StatsOpenHelper(context);
            sQLiteDatabase = helper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(i2));
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(i3));
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(i4));
            sQLiteDatabase.update(StringDecoder.decode("", ""), contentValues, StringDecoder.decode("", "") + i, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
    }
}
