/*
 * Declares a plain fetch and a variant taking a listener of E or any supertype.
 */
package unnamed;

public interface Fetcher<E> {
    Object fetch();
    Object fetchWith(ContextListener<? super E> listener);
}
