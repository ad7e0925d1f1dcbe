package unnamed;

import java.util.ArrayList;

/** One day cell of a month calendar: its day of month, its month and the workouts done that day. */
public class CalendarDay {
    public int date;
    public int month;
    public ArrayList<CalendarEvent> events = new ArrayList<>();
}
