package unnamed;

@Deprecated
public interface LegacyConfig {
    LegacyConfig DEFAULT_FACTORY = new LegacyConfigImpl();


}
