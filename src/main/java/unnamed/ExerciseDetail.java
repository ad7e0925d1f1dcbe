package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An exercise of the catalogue (see ExerciseTableParser). */
public class ExerciseDetail {
    /** The unit type of a timed exercise, as the callers compare type with it (their hidden constant, empty at run time). */
    public static final String TIMED = "";
    public static final String REPS = "reps";

    public int id;
    public String name;
    public String introduce;
    public String videoUrl;
    public String type;
    /** Done on each side in turn. */
    public boolean alternation;
    public List<ExerciseSet> sets = new ArrayList<>();
    public List<WorkoutEntry> entries = new ArrayList<>();

    public boolean isTimed() {
        return TIMED.equals(type);
    }
}
