package unnamed;

/** Asks the plans pager to show a page. */
public class PageSelectEvent {
    public final int position;

    public PageSelectEvent(int position) {
        this.position = position;
    }
}
