package unnamed;

/** Posted each second of the ready countdown before an exercise (CountDownService): the seconds left. */
public class CountdownEvent {
    public final int count;

    public CountdownEvent(int count) {
        this.count = count;
    }
}
