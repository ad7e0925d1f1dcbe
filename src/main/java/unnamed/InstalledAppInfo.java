package unnamed;

/** An app whose installation AppUtils.isAppInstalled checks. */
public class InstalledAppInfo {
    private final String packageName;

    public InstalledAppInfo(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
