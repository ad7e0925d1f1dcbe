package unnamed;

import java.io.Serializable;

/** One exercise of a day plan: which exercise and its count (reps, or seconds when timed). */
public class ExerciseItem implements Serializable {
    public int exerciseId;
    public int time;
}
