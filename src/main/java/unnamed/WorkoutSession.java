package unnamed;

import java.util.ArrayList;

/** One day of a plan; no exercises makes it a rest day. */
public class WorkoutSession {
    public int day;
    public boolean locked;
    public ArrayList<ExerciseItem> exercises = new ArrayList<>();
}
