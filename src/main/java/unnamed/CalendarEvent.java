/*
 * Holds one finished workout for the history list and turns it into JSON. The constructors chain
 * toward the one taking an int id and a groupId; the shorter ones pass -1 for the id and 0 for
 * groupId. The duration and restTime fields double as a running workout's state through
 * getStartTime/setTargetMillis and getEndTime/setElapsed, so those pairs read and write the same
 * values as getDuration and getRestTime. toJson writes the numeric fields but not groupId or
 * details.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One finished workout as the history (RecordStore) keeps it: when, how long (exercise and rest time in ms),
 * which plan (category), type and day, how many exercises were done, and the calories.
 */
public class CalendarEvent extends CalendarItem {

    /**
     * Stays -1 until a constructor or setId gives an id; the no-argument constructor keeps it.
     */
    private long id = -1L;
    private int groupId;
    private long time;
    private long duration;
    private long restTime;
    private int category;
    private int type;
    private int dayIndex;
    private int exerciseCount;
    private int completedCount;
    private double calories;
    private String details;

    public CalendarEvent() {
    }

    public CalendarEvent(long time, long duration, long restTime, int category, int type, int dayIndex, int exerciseCount, int completedCount, double calories) {
        this(-1L, time, duration, restTime, category, type, dayIndex, exerciseCount, completedCount, calories);
    }

    public CalendarEvent(long id, long time, long duration, long restTime, int category, int type, int dayIndex, int exerciseCount, int completedCount, double calories) {
        // The long id passes through int on its way to the field; -1 comes through unchanged, and
        // groupId starts at 0.
        this((int) id, 0, time, duration, restTime, category, type, dayIndex, exerciseCount, completedCount, calories);
    }

    public CalendarEvent(int id, int groupId, long time, long duration, long restTime, int category, int type, int dayIndex, int exerciseCount, int completedCount, double calories) {
        this.id = id;
        this.groupId = groupId;
        this.time = time;
        this.duration = duration;
        this.restTime = restTime;
        this.category = category;
        this.type = type;
        this.dayIndex = dayIndex;
        this.exerciseCount = exerciseCount;
        this.completedCount = completedCount;
        this.calories = calories;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public long getTime() {
        return time;
    }

    public long getDuration() {
        return duration;
    }

    public long getRestTime() {
        return restTime;
    }

    /** Exercise time so far (ms); the service reads it back as its start mark. */
    public long getStartTime() {
        // Same field as getDuration; setTargetMillis writes it.
        return duration;
    }

    public void setTargetMillis(long millis) {
        this.duration = millis;
    }

    /** Elapsed time at the last exercise change (ms). */
    public long getEndTime() {
        // Same field as getRestTime; setElapsed writes it.
        return restTime;
    }

    public void setElapsed(long millis) {
        this.restTime = millis;
    }

    public int getCategory() {
        return category;
    }

    /** The plan the workout belongs to. */
    public int getKind() {
        // Returns the same field as getCategory.
        return category;
    }

    public int getType() {
        return type;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public double getCalories() {
        return calories;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // JSONObject.put throws for a NaN or infinite double, so only calories can fail here; it
        // is put last, so the object returned still holds every other key.
        try {
            json.put("id", id);
            json.put("time", time);
            json.put("duration", duration);
            json.put("restTime", restTime);
            json.put("category", category);
            json.put("type", type);
            json.put("dayIndex", dayIndex);
            json.put("exerciseCount", exerciseCount);
            json.put("completedCount", completedCount);
            json.put("calories", calories);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
