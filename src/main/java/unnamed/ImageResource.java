package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The picture frames of one exercise, shown in turn by ImageSlideshow. */
public class ImageResource implements Serializable {
    public List<ImageItem> items;

    public ImageResource(List<ImageItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public int getCount() {
        return items.size();
    }

    public ImageItem getItem(int index) {
        return items.get(index);
    }

    /** More than one frame: the frames loop. */
    public boolean isCircular() {
        return items.size() > 1;
    }
}
