package unnamed;

public class Summary {
    public long elapsedTime;

    public int count;

    public double average;
}
