package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class PermissionGuideConfig {

    public static boolean isPermissionGuideEnabled(Context context) {
        String config = ConfigReader.getConfigJson(context);
        if (!config.equals("")) {
            try {
                JSONObject object = new JSONObject(config);
                if (object.has("enablePermissionGuide")) {
                    int status = object.getInt("enablePermissionGuide");
                    if (status == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
