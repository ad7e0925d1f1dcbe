/*
 * Adapts a no-argument Client.Factory to the ClientFactory interface, creating clients while
 * ignoring the requested availability.
 */
package unnamed;

@Deprecated
public final class DelegatingClientFactory implements ClientFactory {
    private final Client.Factory sourceFactory;

    public DelegatingClientFactory(Client.Factory sourceFactory) {
        this.sourceFactory = sourceFactory;
    }

    @Override
    public Client create(int availability) {
        return sourceFactory.create();
    }
}
