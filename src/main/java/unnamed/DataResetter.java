/*
 * Front for StatsDatabase's progress of each plan, kept per plan and day. Single values pass
 * straight through, getCurrentDay scans the plan's progress map, and getLevelProgress and getLevel
 * turn the stored summary into a share of a 30-day plan.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/** Progress of the plans' days, kept in StatsDatabase. */
public class DataResetter {
    /**
     * Divisor of the summary total: a total of 300 gives a progress of 10.
     */
    private static final int DAYS = 30;

    public static void save(Context context, int plan, int day, int progress) {
        StatsDatabase.upsertRecord(context, plan, day, progress);
    }

    public static int getProgressPercent(Context context, int plan, int day) {
        return StatsDatabase.queryValue(context, plan, day);
    }

    public static HashMap<Integer, LevelProgress> getProgressMap(Context context, int plan) {
        return StatsDatabase.loadStatsMap(context, plan);
    }

    /** The last day with any progress, or -1 before the plan is begun. */
    public static int getCurrentDay(Context context, int plan) {
        int day = -1;
        for (LevelProgress progress : getProgressMap(context, plan).values()) {
            // Only days with progress above 0 count, so a day saved at 0 doesn't move the current
            // day, and an empty map leaves -1.
            if (progress.progress > 0 && progress.levelId > day) {
                day = progress.levelId;
            }
        }
        return day;
    }

    /** The plan's progress in % of its 30 days, and how many days are done. */
    public static LevelProgress getLevelProgress(Context context, int plan) {
        ProgressSummary summary = StatsDatabase.loadSummary(context, plan);
        LevelProgress progress = new LevelProgress();
        progress.groupId = plan;
        progress.progress = summary.total / DAYS;
        progress.doneDays = summary.completedCount;
        return progress;
    }

    public static Level getLevel(Context context, int plan) {
        LevelProgress progress = getLevelProgress(context, plan);
        Level level = new Level();
        level.id = plan;
        level.progress = progress.progress;
        // count carries the number of done days, not the total.
        level.count = progress.doneDays;
        return level;
    }

    public static void resetAll(Context context) {
        StatsDatabase.clearAll(context);
    }
}
