package unnamed;

public class ScaledItemList extends BaseItemList<ListItem> {
    private float scaleFactor;

    public ScaledItemList() {
        scaleFactor = 0.8F;
    }

    public float getScaleFactor() {
        if (items.size() <= 1) {
            return 0.0F;
        }

        return scaleFactor;
    }

    public boolean hasMultipleItems() {
        return items.size() > 1;
    }
}
