package unnamed;

/**
 * A home section of IndexSortActivity: 0 is the plan, 1..4 the body areas chosen in
 * AreaChooseActivity. Enabled sections sort before the others, each group by id.
 */
public class IndexItem {
    public int id;
    public boolean enabled;
    public int order;

    public IndexItem(int id) {
        this(id, true);
    }

    public IndexItem(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
        this.order = enabled ? id : id + 100;
    }
}
