package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordStore {
    
    /**
     * Inserts the record, or updates it when it already has an id.
     * @param context Context
     * @param calendarEvent record to save
     * @return the record id
     */
    public static long insert(final Context context, final CalendarEvent calendarEvent) {
        RecordDbHelper recordDbHelper = null;
        SQLiteDatabase writableDatabase = null;
        try {
            recordDbHelper = new RecordDbHelper(context);
            writableDatabase = recordDbHelper.getWritableDatabase();
            final ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode("", ""), calendarEvent.getDuration());
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(calendarEvent.getCategory()));
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(calendarEvent.getType()));
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(calendarEvent.getDayIndex()));
            contentValues.put(StringDecoder.decode("", ""), calendarEvent.getTime());
            contentValues.put(StringDecoder.decode("", ""), Double.valueOf(calendarEvent.getCalories()));
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(calendarEvent.getExerciseCount()));
            contentValues.put(StringDecoder.decode("", ""), Integer.valueOf(calendarEvent.getCompletedCount()));
            contentValues.put(StringDecoder.decode("", ""), calendarEvent.getRestTime());
            if (calendarEvent.getId() != -1L) {
                writableDatabase.update(StringDecoder.decode("", ""), contentValues, StringDecoder.decode("", "") + calendarEvent.getId(), null);
            }
            else {
                calendarEvent.setId(writableDatabase.insert(StringDecoder.decode("", ""), (String)null, contentValues));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (writableDatabase != null) {
                writableDatabase.close();
            }
            if (recordDbHelper != null) {
                recordDbHelper.close();
            }
        }
        return calendarEvent.getId();
    }
    
    /**
     * Loads a page of records, each preceded by a header for the week it falls in.
     * @param context Context
     * @param dateRange week of the previous page, or null
     * @param offset first row of the page
     * @param limit number of rows
     * @return week headers and records
     */
    public static List<CalendarItem> loadPage(final Context context, final DateRange dateRange, final int offset, final int limit) {
        RecordDbHelper recordDbHelper = null;
        SQLiteDatabase sqLiteDatabase = null;
        final ArrayList<CalendarItem> list = new ArrayList<CalendarItem>();
        Cursor cursor = null;
        try {
            recordDbHelper = new RecordDbHelper(context);
            sqLiteDatabase = recordDbHelper.getReadableDatabase();
            cursor = sqLiteDatabase.query(StringDecoder.decode("", ""), (String[]) null, (String) null, (String[]) null, (String) null, (String) null, StringDecoder.decode("", "") + limit + StringDecoder.decode("", "") + offset);
            if (cursor != null) {
                DateRange currentWeek = dateRange;
                while (cursor.moveToNext()) {
                    final int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int groupId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long duration = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long restTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long time = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int category = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int type = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    if (!ExerciseConstants.isSupported(type)) {
                        continue;
                    }
                    final int dayIndex = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int exerciseCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int completedCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final double calories = cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final CalendarItem record = new CalendarEvent(id, groupId, time, duration, restTime, category, type, dayIndex, exerciseCount, completedCount, calories);
                    record.setItemType(2);
                    // first and last moment of the week containing the record
                    final Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(time);
                    instance.add(5, 1 - instance.get(7));
                    instance.set(11, 0);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    final long weekStart = instance.getTimeInMillis();
                    instance.add(5, 7 - instance.get(7));
                    instance.set(11, 23);
                    instance.set(12, 59);
                    instance.set(13, 59);
                    instance.set(14, 999);
                    final long weekEnd = instance.getTimeInMillis();
                    if (currentWeek == null || !currentWeek.contains(time)) {
                        currentWeek = new DateRange(weekStart, weekEnd);
                        final DateRange weekStats = getRangeStats(context, weekStart, weekEnd);
                        currentWeek.setItemType(1);
                        if (weekStats != null) {
                            currentWeek.setDuration(weekStats.getDuration());
                            currentWeek.setCount(weekStats.getCount());
                            currentWeek.setCalories(weekStats.getCalories());
                        }
                        list.add(currentWeek);
                    }
                    list.add(record);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
            if (recordDbHelper != null) {
                recordDbHelper.close();
            }
        }
        return list;
    }
    
    /**
     * Loads all records.
     * @param context Context
     * @param ascending selects the sort order
     * @return list of records
     */
    public static List<CalendarEvent> getAllRecords(final Context context, final boolean ascending) {
        RecordDbHelper recordDbHelper = null;
        SQLiteDatabase sqLiteDatabase = null;
        final ArrayList<CalendarEvent> list = new ArrayList<CalendarEvent>();
        Cursor cursor = null;
        try {
            recordDbHelper = new RecordDbHelper(context);
            sqLiteDatabase = recordDbHelper.getReadableDatabase();
            final String tableName = StringDecoder.decode("", "");
            String orderBy;
            if (ascending) {
                orderBy = StringDecoder.decode("", "");
            }
            else {
                orderBy = StringDecoder.decode("", "");
            }
            cursor = sqLiteDatabase.query(tableName, (String[])null, (String)null, (String[])null, (String)null, (String)null, orderBy);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int groupId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long duration = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long restTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long time = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int category = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int type = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int dayIndex = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int exerciseCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int completedCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final double calories = cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    list.add(new CalendarEvent(id, groupId, time, duration, restTime, category, type, dayIndex, exerciseCount, completedCount, calories));
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
            if (recordDbHelper != null) {
                recordDbHelper.close();
            }
        }
        return list;
    }
    
    /**
     * Groups the supported records of a time range by day.
     * @param context       Context
     * @param startTime     start timestamp of a range
     * @param endTime       end timestamp of a range
     * @return map of records keyed by day
     */
    public static Map<String, ArrayList<CalendarEvent>> getDailyRecords(final Context context, final long startTime, final long endTime) {
        RecordDbHelper recordDbHelper = null;
        SQLiteDatabase sqLiteDatabase = null;
        final HashMap<String, ArrayList<CalendarEvent>> hashMap = new HashMap<String, ArrayList<CalendarEvent>>();
        Cursor cursor = null;
        try {
            recordDbHelper = new RecordDbHelper(context);
            sqLiteDatabase = recordDbHelper.getReadableDatabase();
            cursor = sqLiteDatabase.query(StringDecoder.decode("", ""), (String[])null, StringDecoder.decode("", "") + startTime + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + endTime, (String[])null, (String)null, (String)null, StringDecoder.decode("", ""));
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int groupId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long duration = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long restTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long time = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int category = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int type = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    if (!ExerciseConstants.isSupported(type)) {
                        continue;
                    }
                    final int dayIndex = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int exerciseCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int completedCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final double calories = cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final CalendarEvent calendarEvent = new CalendarEvent(id, groupId, time, duration, restTime, category, type, dayIndex, exerciseCount, completedCount, calories);
                    final String dayKey = DateKeys.formatDay(time);
                    ArrayList<CalendarEvent> value = hashMap.get(dayKey);
                    if (value == null) {
                        value = new ArrayList<CalendarEvent>();
                    }
                    value.add(calendarEvent);
                    hashMap.put(dayKey, value);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
            if (recordDbHelper != null) {
                recordDbHelper.close();
            }
        }
        return hashMap;
    }
    
    /**
     * Loads the latest record of a supported type.
     * @param context Context
     * @return the record, or the last one read when none is supported
     */
    public static CalendarEvent loadLatest(final Context context) {
        RecordDbHelper recordDbHelper = null;
        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;
        CalendarEvent calendarEvent = null;
        try {
            recordDbHelper = new RecordDbHelper(context);
            sqLiteDatabase = recordDbHelper.getReadableDatabase();
            cursor = sqLiteDatabase.query(StringDecoder.decode("", ""), (String[])null, (String)null, (String[])null, (String)null, (String)null, StringDecoder.decode("", ""));
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int groupId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long duration = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long restTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final long time = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int category = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int type = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int dayIndex = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int exerciseCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final int completedCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    final double calories = cursor.getDouble(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    calendarEvent = new CalendarEvent(id, groupId, time, duration, restTime, category, type, dayIndex, exerciseCount, completedCount, calories);
                    // rows are sorted newest first; stop at the first supported one
                    if (ExerciseConstants.isSupported(type)) {
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
            if (recordDbHelper != null) {
                recordDbHelper.close();
            }
        }
        return calendarEvent;
    }
    
    
    public static Summary getSummary(final Context context) {
        RecordDbHelper recordDbHelper = null;
        SQLiteDatabase sqLiteDatabase = null;
        final Summary summary = new Summary();
        Cursor rawQuery = null;
        try {
            recordDbHelper = new RecordDbHelper(context);
            sqLiteDatabase = recordDbHelper.getReadableDatabase();
            rawQuery = sqLiteDatabase.rawQuery(StringDecoder.decode("", ""), (String[])null);
            if (rawQuery.getCount() != 0) {
                rawQuery.moveToFirst();
                final int count = rawQuery.getInt(rawQuery.getColumnIndex(StringDecoder.decode("", "")));
                final long duration = rawQuery.getLong(rawQuery.getColumnIndex(StringDecoder.decode("", "")));
                final long restTime = rawQuery.getLong(rawQuery.getColumnIndex(StringDecoder.decode("", "")));
                final double calories = rawQuery.getDouble(rawQuery.getColumnIndex(StringDecoder.decode("", "")));
                summary.workoutCount = count;
                summary.totalTime = duration + restTime;
                summary.totalCalories = calories;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (rawQuery != null) {
                rawQuery.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
            if (recordDbHelper != null) {
                recordDbHelper.close();
            }
        }
        return summary;
    }

    public static DateRange getRangeStats(final Context context, final long startTime, final long endTime) {
        RecordDbHelper recordDbHelper = null;
        SQLiteDatabase sqLiteDatabase = null;
        final DateRange dateRange = new DateRange();
        Cursor rawQuery = null;
        try {
            recordDbHelper = new RecordDbHelper(context);
            sqLiteDatabase = recordDbHelper.getReadableDatabase();
            rawQuery = sqLiteDatabase.rawQuery(StringDecoder.decode("", "") + startTime + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + endTime, (String[])null);
            dateRange.setCount(rawQuery.getCount());
            if (rawQuery.getCount() != 0) {
                rawQuery.moveToFirst();
                final int count = rawQuery.getInt(rawQuery.getColumnIndex(StringDecoder.decode("", "")));
                final long duration = rawQuery.getLong(rawQuery.getColumnIndex(StringDecoder.decode("", "")));
                final double calories = rawQuery.getDouble(rawQuery.getColumnIndex(StringDecoder.decode("", "")));
                final long restTime = rawQuery.getLong(rawQuery.getColumnIndex(StringDecoder.decode("", "")));
                dateRange.setCount(count);
                dateRange.setDuration(duration + restTime);
                dateRange.setCalories(calories);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (rawQuery != null) {
                rawQuery.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
            if (recordDbHelper != null) {
                recordDbHelper.close();
            }
        }
        return dateRange;
    }

    /** The finished workout in the form the service keeps it (JSON). */
    public static String buildDetails(final Context context, final CalendarEvent calendarEvent) {
        return calendarEvent.toJson().toString();
    }
}
