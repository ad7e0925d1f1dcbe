package unnamed;

import java.util.Comparator;

public class IntPairComparator implements Comparator<ReminderSettings> {
    @Override
    public int compare(ReminderSettings lhs, ReminderSettings rhs) {
        if (lhs.selectedIndex > rhs.selectedIndex) {
            return 1;
        } else if (lhs.selectedIndex == rhs.selectedIndex && lhs.selectedPosition > rhs.selectedPosition) {
            return 1;
        } else if (lhs.selectedIndex == rhs.selectedIndex && lhs.selectedPosition == rhs.selectedPosition) {
            return 0;
        } else return -1;
    }
}
