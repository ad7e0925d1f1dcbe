/*
 * Supplies File locations by role, plus the StorageSettings configuration.
 */
package unnamed;

import java.io.File;

public interface StorageProvider {
    File getFilesDir();
    File getCacheDir();
    File getExternalDir();
    File getLogDir();
    File getMusicDir();
    File getTempDir();
    StorageSettings.Config getConfig();
}
