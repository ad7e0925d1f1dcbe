package unnamed;

/** When the user last confirmed a height/weight input and last saved a weight. */
public class TimeStamp {
    public static long lastInputTime;
    public static long lastSaveTime;
}
