package unnamed;

/** A plan as LevelSelectActivity lists it: id (-1 for "add more"), progress in % and days done. */
public class Level {
    public int id;
    public int progress;
    public int count;
}
