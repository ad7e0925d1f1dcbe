package unnamed;

/**
 * A consumer of values.
 *
 */
public interface Callback2<T> {

    /**
     * Consumes a value of some sort.
     * @param t value
     */
    void accept(T t);
}
