package unnamed;

/**
 * A row of the workout history: a week header ({@link DateRange}) or a saved workout ({@link CalendarEvent}).
 */
public class CalendarItem {

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
