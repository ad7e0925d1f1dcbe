package unnamed;

public final class ItemFactory {

    public static int getWidth(Item item) {
        return item.getWidth();
    }

    public static int getHeight(Item item) {
        return item.getHeight();
    }

    public static Item create(int i, int i2, String str) {
        return new Item(i, i2, str);
    }

    public static Item createLocked(int x, int y) {
        Item item = new Item(x, y);
        item.setLocked(true);
        item.setLockedHeight(y);
        return item;
    }

    public static Item createUnlocked(int x, int y) {
        Item item = new Item(x, y);
        item.setUnlocked(true);
        item.setUnlockedHeight(y);
        return item;
    }


    public static boolean isActive(Item item) {
        return item.isActive();
    }

    public static boolean isVisible(Item item) {
        return item.isVisible();
    }

    public static boolean isClosed(Item item) {
        return item.isClosed();
    }
}
