/*
 * Supplies the lazy install id. It returns the stored user id when that is non-empty, otherwise
 * InstallIdHelper's cached id, otherwise a newly created one, and in those fallback cases it then
 * calls saveUserId.
 */
package unnamed;

final class InstallIdProvider extends Lambda<String> implements Function0<String> {
    public static final InstallIdProvider INSTANCE = new InstallIdProvider();

    InstallIdProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        CoreStoreModel coreStoreModel = CoreStoreModel.instance;
        String userId = coreStoreModel.getUserId();
        if (userId.length() == 0) {
            userId = InstallIdHelper.getCachedId();
            if (userId.length() == 0) {
                userId = InstallIdHelper.createInstallId();
            }
            coreStoreModel.saveUserId();
        }
        return userId;
    }
}
