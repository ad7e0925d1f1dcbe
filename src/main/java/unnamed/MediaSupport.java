package unnamed;

/** Whether the device plays media through MediaPlayer (every supported Android version does). */
public class MediaSupport {
    public static boolean isSupported() {
        return true;
    }
}
