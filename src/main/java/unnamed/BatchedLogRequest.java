/*
 * Immutable value wrapping a non-null list of Item2 items; a null list throws NullPointerException
 * at construction.
 */
package unnamed;

import java.util.List;

final class BatchedLogRequest extends ItemList {
    private final List<Item2> logRequests;

    BatchedLogRequest(List<Item2> logRequests) {
        if (logRequests != null) {
            this.logRequests = logRequests;
            return;
        }
        throw new NullPointerException("Null logRequests");
    }

    @Override
    public List<Item2> getItems() {
        return this.logRequests;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ItemList with equal items counts as equal, not just this class.
        if (!(obj instanceof ItemList)) {
            return false;
        }
        return this.logRequests.equals(((ItemList) obj).getItems());
    }

    @Override
    public int hashCode() {
        // Depends only on the list, so equal instances of this class hash alike.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
