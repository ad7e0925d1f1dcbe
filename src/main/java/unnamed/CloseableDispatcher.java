package unnamed;

import java.io.Closeable;

/**
 * A {@link CoroutineDispatcher} that also implements {@link Closeable}.
 */
public abstract class CloseableDispatcher extends CoroutineDispatcher implements Closeable {
    /**
     * Key for {@link CloseableDispatcher} instances.
     * {@link SafeCastFunction} is used to ensure that only instance of {@link CloseableDispatcher} type can be
     * obtained from the context.
     */
    public static final Key Companion = new Key(null);

    /**
     * Key of {@link CloseableDispatcher} elements.
     */
    public static final class Key extends AbstractKey<CoroutineDispatcher, CloseableDispatcher> {
        /**
         * Creates a key instance.
         */
        private Key() {
            // Ties this key to CoroutineDispatcher.Key so that lookups by either key find the same
            // element. SafeCastFunction narrows the result to CloseableDispatcher.
            super(CoroutineDispatcher.Key, SafeCastFunction.INSTANCE);
        }

        /**
         * The marker is unused; it only gives the public constructor a distinct signature.
         */
        public Key(DefaultConstructorMarker marker) {
            this();
        }
    }
}
