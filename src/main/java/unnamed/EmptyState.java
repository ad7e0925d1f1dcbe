/*
 * IncompleteState with no result: getResult always returns null, and toString reports Active or
 * New from the constructor flag.
 */
package unnamed;

final class EmptyState implements IncompleteState {
    private final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public StateResult getResult() {
        return null;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive() ? "Active" : "New") + '}';
    }
}
