package unnamed;

/** The ad SDK set-up that BaseApp.sharedConfig holds. */
public class AdSdkManager {
}
