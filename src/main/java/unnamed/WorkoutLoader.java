package unnamed;

import android.content.Context;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Reads a plan's data files. The given path is the plan's prefix (WorkoutHelper.pathCategoryN); beside it lie
 * DAYS, a JSON array of days, each an array of [exerciseId, count] pairs (an empty day is a rest day), and POOL,
 * the exercises that may replace others (IntroItem).
 */
public class WorkoutLoader {
    public static final String DAYS = "days.json";
    public static final String POOL = "pool.json";

    public static ArrayList<WorkoutSession> loadSessions(Context context, String path, boolean timed) {
        String text = AssetFiles.readText(context.getAssets(), path + DAYS);
        try {
            JSONArray days = new JSONArray(text);
            ArrayList<WorkoutSession> sessions = new ArrayList<>();
            for (int d = 0; d < days.length(); d++) {
                WorkoutSession session = new WorkoutSession();
                session.day = d;
                JSONArray day = days.getJSONArray(d);
                for (int i = 0; i < day.length(); i++) {
                    ExerciseItem item = new ExerciseItem();
                    item.exerciseId = day.getJSONArray(i).getInt(0);
                    item.time = day.getJSONArray(i).getInt(1);
                    session.exercises.add(item);
                }
                sessions.add(session);
            }
            return sessions;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String loadText(Context context, String path) {
        return AssetFiles.readText(context.getAssets(), path + POOL);
    }
}
