/*
 * Maps each of three Priority values to a fixed int code and back, using a HashMap one way and a
 * SparseArray the other. The reverse table is filled from the forward map once, when the class
 * loads.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public final class PriorityMapping {
    private static HashMap<Priority, Integer> priorityToValue = new HashMap<>();
    private static SparseArray<Priority> valueToPriority = new SparseArray<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        Iterator<Priority> iter = priorityToValue.keySet().iterator();

        while (iter.hasNext()) {
            Priority priority = iter.next();
            // HashMap key order is unspecified, so codes may arrive unsorted; SparseArray.append
            // still places them correctly.
            valueToPriority.append(priorityToValue.get(priority), priority);
        }

    }

    /**
     * Any Priority not put above, including null, throws IllegalStateException.
     */
    public static int toValue(Priority p) {
        Integer val = priorityToValue.get(p);
        if (val != null) {
            return val;
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + p);
    }

    /**
     * Codes other than 0, 1 and 2 throw IllegalArgumentException.
     */
    public static Priority fromValue(int i) {
        Priority priority = valueToPriority.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + i);
    }
}
