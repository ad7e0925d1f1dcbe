package unnamed;

/** The saved progress of one plan: the sum of its days' progress (%) and how many days are done. */
public class ProgressSummary {
    public int groupId;
    public int total;
    public int completedCount;
}
