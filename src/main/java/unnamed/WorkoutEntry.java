package unnamed;

/** A coach tip of an exercise. */
public class WorkoutEntry {
    /** Tips from this id on are said once at a random moment; the others are read out in order. */
    public static final int SPECIAL_ID_START = 100;
    private final int id;
    private final String text;

    public WorkoutEntry(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public static boolean isSpecialId(int id) {
        return id >= SPECIAL_ID_START;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
