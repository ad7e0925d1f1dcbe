/*
 * Parses one language's catalogue JSON into a map from exercise id to ExerciseDetail. Each row
 * fills one detail, and missing text fields become empty strings. The timed flag picks the unit
 * type, each frame name becomes an ExerciseSet of 800 ms, and each tip pair becomes a
 * WorkoutEntry. An error stops the loop but keeps the rows already read.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the exercise catalogue of one language: a JSON array of
 * {id, name, introduce, video, timed, alternation, frames: [name, ...], tips: [[id, text], ...]}.
 */
public class ExerciseTableParser {
    /**
     * A shared instance; parse keeps nothing between calls.
     */
    public static final ExerciseTableParser INSTANCE = new ExerciseTableParser();
    /** How long each picture frame shows (ms). */
    private static final int FRAME_MS = 800;

    public Map<Integer, ExerciseDetail> parse(Context context, String text) {
        Map<Integer, ExerciseDetail> map = new HashMap<>();
        try {
            JSONArray rows = new JSONArray(text);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                ExerciseDetail detail = new ExerciseDetail();
                // The id is required: getInt throws on a missing or non-numeric id, which ends the
                // whole parse at this row.
                detail.id = row.getInt("id");
                detail.name = row.optString("name");
                detail.introduce = row.optString("introduce");
                detail.videoUrl = row.optString("video");
                detail.type = row.optBoolean("timed") ? ExerciseDetail.TIMED : ExerciseDetail.REPS;
                detail.alternation = row.optBoolean("alternation");
                JSONArray frames = row.optJSONArray("frames");
                // The null check in the loop condition leaves a row with no frames holding an
                // empty list.
                for (int f = 0; frames != null && f < frames.length(); f++) {
                    detail.sets.add(new ExerciseSet(frames.getString(f), FRAME_MS));
                }
                JSONArray tips = row.optJSONArray("tips");
                for (int t = 0; tips != null && t < tips.length(); t++) {
                    JSONArray tip = tips.getJSONArray(t);
                    detail.entries.add(new WorkoutEntry(tip.getInt(0), tip.getString(1)));
                }
                // A repeated id replaces the detail stored for the earlier row.
                map.put(detail.id, detail);
            }
        } catch (Exception e) {
            // The map built so far is still returned, so a bad third row yields a map of the first
            // two exercises.
            e.printStackTrace();
        }
        return map;
    }
}
