/*
 * A mutable, Serializable holder for one exercise of the day as shown or edited, with plain
 * getters and setters that check nothing.
 */
package unnamed;

import java.io.Serializable;

/** An exercise of the day being shown or edited: id, name, count (reps or seconds), unit type, pictures. */
public class ExerciseEntry implements Serializable {
    private int id;
    private String name;
    /**
     * Holds reps or seconds, depending on type; no range is enforced, so zero or negative values
     * are stored as given.
     */
    private int count;
    private String type;
    /**
     * Only stored here; nothing in this class acts on it.
     */
    private boolean replaced;
    private ImageResource images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isReplaced() {
        return replaced;
    }

    public void setReplaced(boolean replaced) {
        this.replaced = replaced;
    }

    public ImageResource getImages() {
        return images;
    }

    /**
     * Sets the field that getImages returns; the reference is stored as given.
     */
    public void setImage(ImageResource images) {
        this.images = images;
    }
}
