package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReminderSettings
{
    public int count;
    public boolean enabled;
    public int selectedIndex;
    public int selectedPosition;
    public boolean[] weekdays;
    
    public ReminderSettings() {
        this.selectedIndex = -1;
        this.selectedPosition = -1;
        this.count = 0;
        this.weekdays = new boolean[7];
    }
    
    public ReminderSettings(JSONObject jsonObject) {
        this.selectedIndex = -1;
        this.selectedPosition = -1;
        this.count = 0;
        this.weekdays = new boolean[7];
        this.readFrom(jsonObject);
    }
    
    public void readFrom(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            this.selectedIndex = jsonObject.optInt(StringDecoder.decode("", ""));
            this.selectedPosition = jsonObject.optInt(StringDecoder.decode("", ""));
            this.enabled = jsonObject.optBoolean(StringDecoder.decode("", ""));
            if (jsonObject.has(StringDecoder.decode("", ""))) {
                this.count = jsonObject.optInt(StringDecoder.decode("", ""));
            }
            final JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode("", ""));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); ++i) {
                    this.weekdays[i] = optJSONArray.getBoolean(i);
                }
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    
    public JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode("", ""), this.selectedIndex);
            jsonObject.put(StringDecoder.decode("", ""), this.selectedPosition);
            jsonObject.put(StringDecoder.decode("", ""), this.enabled);
            jsonObject.put(StringDecoder.decode("", ""), this.count);
            final JSONArray jsonArray = new JSONArray();
            boolean[] weekdays;
            for (int length = (weekdays = this.weekdays).length, i = 0; i < length; ++i) {
                jsonArray.put(weekdays[i]);
            }
            jsonObject.put(StringDecoder.decode("", ""), (Object)jsonArray);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
}
