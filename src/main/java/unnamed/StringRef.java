package unnamed;

import java.io.Serializable;

/**
 * Mutable serializable holder for one value; toString prints the value, or the text null when it
 * is unset.
 */
public final class StringRef<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
