/*
 * Abstract base joining AbstractComponent with ComponentCallbacks, constructible only through the
 * marker-taking constructor.
 */
package unnamed;

public abstract class AbstractWrapper extends AbstractComponent implements ComponentCallbacks {
    private AbstractWrapper() {
    }

    public AbstractWrapper(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
