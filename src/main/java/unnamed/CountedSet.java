/*
 * Multiset with copy-on-write views. Under one lock, each add or remove copies the
 * insertion-ordered item list, and the set of distinct items when it changes, into new
 * unmodifiable collections, while counts keeps each item's multiplicity. iterator and getUniqueSet
 * hand out those snapshots, so later changes never affect an iteration already in progress.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public final class CountedSet<E> implements Iterable<E> {

     private final Object lock = new Object();

     private final Map<E, Integer> counts = new HashMap<>();

     private Set<E> uniqueSet = Collections.emptySet();

     private List<E> items = Collections.emptyList();

    public void add(E item) {
        synchronized (lock) {
            List<E> newList = new ArrayList<>(items);
            newList.add(item);
            items = Collections.unmodifiableList(newList);

            // A null count means the item is new, so only then is the distinct set rebuilt. For
            // example, adding a, a and b gives items [a, a, b], counts a=2 and b=1, and unique {a,
            // b}.
            Integer count = counts.get(item);
            if (count == null) {
                Set<E> newSet = new HashSet<>(uniqueSet);
                newSet.add(item);
                uniqueSet = Collections.unmodifiableSet(newSet);
            }
            counts.put(item, count == null ? 1 : count + 1);
        }
    }

    public Set<E> getUniqueSet() {
        synchronized (lock) {
            return uniqueSet;
        }
    }

    public int getCount(E item) {
        synchronized (lock) {
            // Items that were never added, or were fully removed, count as 0.
            return counts.containsKey(item) ? counts.get(item) : 0;
        }
    }

    /**
     * Absent items are ignored. The list drops its first equal element. The item leaves counts and
     * the unique set only when its count falls from 1, so removing a from the example above leaves
     * a=1.
     */
    public void remove(E item) {
        synchronized (lock) {
            Integer count = counts.get(item);
            if (count == null) {
                return;
            }
            List<E> newList = new ArrayList<>(items);
            newList.remove(item);
            items = Collections.unmodifiableList(newList);

            if (count == 1) {
                counts.remove(item);

                Set<E> newSet = new HashSet<>(uniqueSet);
                newSet.remove(item);
                uniqueSet = Collections.unmodifiableSet(newSet);
            } else {
                counts.put(item, count - 1);
            }
        }
    }


    @Override
    public Iterator<E> iterator() {
        synchronized (lock) {
            return items.iterator();
        }
    }
}
