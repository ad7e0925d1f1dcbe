package unnamed;

public class Summary {
    public long totalTime;

    public int workoutCount;

    public double totalCalories;
}
