package unnamed;

/** One picture frame of an exercise: the rest of its asset path and how long it shows (ms). */
public class ExerciseSet {
    public String name;
    public int value;

    public ExerciseSet(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
