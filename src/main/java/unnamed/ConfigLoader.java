/*
 * BaseLoader for LoadedConfig whose constructor passes only false upward.
 */
package unnamed;

public final class ConfigLoader extends BaseLoader<LoadedConfig> {
    public ConfigLoader() {
        super(false);
    }
}
