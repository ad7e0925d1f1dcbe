package unnamed;

public final class BusEvent2 {
    public final EventBus bus;
    public final Object payload;

    public BusEvent2(final EventBus bus, final Object payload) {
        this.bus = bus;
        this.payload = payload;
    }
}
