package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsJsonParser {

  private final ParseContext settingsSource;

  SettingsJsonParser(ParseContext settingsSource) {
    this.settingsSource = settingsSource;
  }

  private static JsonParser createTransform(int settingsVersion) {
    switch (settingsVersion) {
      case 3:
        return new SettingsV3JsonTransform();
      default:
        CrashlyticsLogger.getInstance()
            .error(
                "Could not determine SettingsJsonTransform for settings version "
                    + settingsVersion
                    + ". Using default settings values.");
        return new DefaultSettingsJsonTransform();
    }
  }

  public ParsedItem parseSettings(JSONObject json) throws JSONException {
    final int settingsVersion = json.getInt("settings_version");
    return createTransform(settingsVersion).parse(settingsSource, json);
  }
}
