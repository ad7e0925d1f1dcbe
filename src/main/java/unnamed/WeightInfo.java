package unnamed;

/** A weight in kg and when it was measured; the empty one (0, 0) means "no weight". */
public class WeightInfo {
    private final float weight;
    private final long time;

    public WeightInfo() {
        this(0f, 0L);
    }

    public WeightInfo(float weight, long time) {
        this.weight = weight;
        this.time = time;
    }

    public float getWeight() {
        return weight;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "WeightInfo(weight=" + weight + ", time=" + time + ")";
    }
}
