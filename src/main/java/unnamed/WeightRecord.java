package unnamed;

/**
 * A weight logged for a day (weight in the unit the log keeps, lb, except that WeightInputDialog
 * hands its entry on in kg; time = start of the day).
 */
public class WeightRecord {

    public double height;
    public double weight;
    public long time;

    public WeightRecord(double height, double weight, long time) {
        this.height = height;
        this.weight = weight;
        this.time = time;
    }
}
