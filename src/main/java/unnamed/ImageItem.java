package unnamed;

import java.io.Serializable;

/** One frame of a picture sequence: an asset path and how long it stays (ms). */
public class ImageItem implements Serializable {
    private final String path;
    private final int delay;

    public ImageItem(String path, int delay) {
        this.path = path;
        this.delay = delay;
    }

    public String getPath() {
        return path;
    }

    public int getDelay() {
        return delay;
    }
}
