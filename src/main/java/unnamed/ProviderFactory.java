/*
 * Static factories for the primary and the fallback SensorProvider implementations.
 */
package unnamed;

public abstract class ProviderFactory {

    static SensorProvider createPrimary() {
        return new DefaultSensorProvider();
    }

    static SensorProvider createSecondary() {
        return new FallbackSensorProvider();
    }
}
