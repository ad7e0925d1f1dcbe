/*
 * Abstract single-method transformation contract whose toString shows class name and address.
 */
package unnamed;

public abstract class BaseTransformer {
    public abstract Object transform(Object obj);

    @Override
    public String toString() {
        return ObjectNames.className(this) + "@" + ObjectNames.address(this);
    }
}
