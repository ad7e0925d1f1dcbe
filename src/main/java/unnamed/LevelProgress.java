package unnamed;

/** Progress of a day (groupId = plan, levelId = day), or of a whole plan (progress in %, doneDays). */
public class LevelProgress {
    public int groupId;
    public int levelId;
    public int progress;
    public int doneDays;
}
