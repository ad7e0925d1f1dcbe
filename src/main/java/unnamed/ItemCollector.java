/*
 * Collects items into buckets by their runtime type. Orientation items are split into portrait and
 * landscape sets, range items go into a list kept sorted by descending order, and transitions keep
 * insertion order. merge copies another collector's contents and can first convert percent sizes
 * and offsets using a density. The copy and find methods return new collections, so callers can
 * change them without touching the buckets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ItemCollector {
    /**
     * Plain items that match none of the special types, searched by findItemsByType.
     */
    public final Set<Item> items = new HashSet<>();
    public final Set<SizeItem> sizeItems = new HashSet<>();
    public final Set<Item> portraitItems = new HashSet<>();
    public final Set<Item> landscapeItems = new HashSet<>();
    public final List<RangeItem> rangeItems = new ArrayList<>();
    public final List<Transition> transitions = new ArrayList<>();
    /**
     * Compares b with a to give descending order, so the highest order value comes first in
     * rangeItems.
     */
    public final Comparator<RangeItem> rangeComparator = (a, b) -> CompareUtils.compare(b.getOrder(), a.getOrder());

    public static ItemCollector create() {
        return new ItemCollector();
    }

    public ArrayList<Transition> copyTransitions() {
        return new ArrayList<>(transitions);
    }

    /**
     * Any value other than "portrait" selects the landscape set, and a null orientation throws.
     */
    public List<Item> getItemsByOrientation(String orientation) {
        Set<Item> orientationItems = orientation.equals("portrait") ? portraitItems : landscapeItems;
        return new ArrayList<>(orientationItems);
    }

    /**
     * The set drops items that are equal to ones already held.
     */
    public void addSizeItems(ArrayList<SizeItem> sizeItems) {
        this.sizeItems.addAll(sizeItems);
    }

    public void addAllItems(List<Item> items) {
        for (Item item : items) {
            addItem(item);
        }
    }

    /**
     * Checks run in this order, so an item matching several types lands only in the first matching
     * bucket. Orientation items with neither "landscape" nor "portrait" are dropped.
     */
    public void addItem(Item item) {
        if (item instanceof OrientationItem) {
            final OrientationItem orientationItem = (OrientationItem) item;
            final String orientation = orientationItem.getOrientation();
            if ("landscape".equals(orientation)) {
                landscapeItems.add(orientationItem);
            } else if ("portrait".equals(orientation)) {
                portraitItems.add(orientationItem);
            }
        } else if (item instanceof SizeItem) {
            sizeItems.add((SizeItem) item);
        } else if (item instanceof RangeItem) {
            // Finds the insertion point that keeps the descending order. Example: with orders [5,
            // 3, 1], inserting 4 gives -2, then index 1, and so [5, 4, 3, 1]. Among equal orders,
            // any matching position may be used.
            final int index = Collections.binarySearch(rangeItems, (RangeItem) item, rangeComparator);
            final int orderIndex = index >= 0 ? index : -index - 1;

            rangeItems.add(orderIndex, (RangeItem) item);
        } else if (item instanceof Transition) {
            transitions.add((Transition) item);
        } else {
            items.add(item);
        }
    }

    /**
     * Copies the other collector's contents into this one. When density is positive, it rewrites
     * the other collector's SizeItem and RangeItem objects in place, so both collectors see the
     * converted values.
     */
    public void merge(ItemCollector other, float density) {
        items.addAll(other.items);
        transitions.addAll(other.transitions);

        portraitItems.addAll(other.portraitItems);
        landscapeItems.addAll(other.landscapeItems);

        // Without a positive density, items are added as they are, skipping the percent
        // conversion; range items still go through the sorted insertion of addItem.
        if (density <= 0) {
            sizeItems.addAll(other.sizeItems);
            for (RangeItem item : other.rangeItems) {
                addItem(item);
            }
        } else {
            for (SizeItem item : other.sizeItems) {
                float width = item.getSizePercent();
                if (width >= 0) {
                    // Example: 50 percent at density 400 gives size 200. Resetting the percent to
                    // -1 stops a later merge from converting it again.
                    item.setSize((width * density) / 100f);
                    item.setSizePercent(-1.0f);
                }
                addItem(item);
            }

            for (RangeItem item : other.rangeItems) {
                float offset = item.getOffsetPercent();
                if (offset >= 0) {
                    item.setOffset((offset * density) / 100f);
                    item.setOffsetPercent(-1.0f);
                }
                addItem(item);
            }
        }
    }

    public ArrayList<RangeItem> copyRangeItems() {
        return new ArrayList<>(rangeItems);
    }

    /**
     * Searches only the plain items set, so oriented, sized, range and transition items are never
     * returned.
     */
    public ArrayList<Item> findItemsByType(String type) {
        final ArrayList<Item> items = new ArrayList<>();
        for (Item item : this.items) {
            if (type.equals(item.getType())) {
                items.add(item);
            }
        }

        return items;
    }

    public Set<SizeItem> copySizeItems() {
        return new HashSet<>(sizeItems);
    }
}
