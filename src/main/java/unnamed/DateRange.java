/*
 * A history row marking a time span that carries the workout count, total duration and calories,
 * which are filled in through the setters; contains tells whether a time falls within the span.
 */
package unnamed;

/**
 * A time range (a week of the history) with the totals of the workouts in it.
 */
public class DateRange extends CalendarItem {

    private long start;
    private long end;
    private int count;
    private long duration;
    private double calories;

    public DateRange() {
    }

    public DateRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public boolean contains(long time) {
        // Both ends are inclusive, so a time equal to end belongs to this range.
        return time >= start && time <= end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }
}
