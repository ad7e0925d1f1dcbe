package unnamed;

import android.content.pm.ActivityInfo;

public class ScreenOrientation {
    final private static int SCREEN_ORIENTATION_UNDEFINED = -1;

    final public int code;
    final public String name;

    public ScreenOrientation() {
        this.name = "none";
        this.code = SCREEN_ORIENTATION_UNDEFINED;
    }

    public ScreenOrientation(String name, int code) {

        this.name = name;
        this.code = code;
    }

    static public ScreenOrientation defaultValue() {
        return new ScreenOrientation();
    }

    static public ScreenOrientation fromName(String name) {

        int code;

        switch (name) {
            case "portrait":
                code = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case "landscape":
                code = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case "none":
                code = SCREEN_ORIENTATION_UNDEFINED;
                break;
            default:
                return null;
        }

        return new ScreenOrientation(name, code);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
