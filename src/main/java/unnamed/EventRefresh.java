package unnamed;

/** Posted each second while an exercise or rest runs (CountDownService): the screen redraws its time. */
public class EventRefresh {
}
