/*
 * Copies optional ad flags from a JSON response into an AdSettings object.
 */
package unnamed;

import org.json.JSONObject;

public class SettingsParser {

  public static SettingsParser create() {
    return new SettingsParser();
  }

  /**
   * A response without a "settings" object leaves settings unchanged.
   */
  public void parse(JSONObject jsonObject, AdSettings settings) {
    JSONObject settingsJsonObject = jsonObject.optJSONObject("settings");
    if (settingsJsonObject != null) {
      parseAdditionalAds(settingsJsonObject, settings);
    }
  }

  public final void parseAdditionalAds(JSONObject jsonObject, AdSettings settings) {
    // An absent or non-boolean key keeps the current value, because that value is the fallback.
    settings.setHasAdditionalAds(jsonObject.optBoolean("hasAdditionalAds", settings.hasAdditionalAds()));
  }
}
