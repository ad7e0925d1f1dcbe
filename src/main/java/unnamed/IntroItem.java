package unnamed;

import org.json.JSONObject;

/** An exercise that may replace another in a plan, with its range of counts. */
public class IntroItem {
    public int exerciseId;
    public int minCount;
    public int maxCount;

    public IntroItem(JSONObject json) {
        exerciseId = json.optInt("id");
        minCount = json.optInt("min");
        maxCount = json.optInt("max");
    }
}
