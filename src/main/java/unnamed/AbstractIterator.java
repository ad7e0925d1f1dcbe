package unnamed;

import java.util.NoSuchElementException;

public abstract class AbstractIterator<T> extends UnmodifiableIterator<T> {
  private State state = State.NOT_READY;
  private T nextValue;

  protected AbstractIterator() {}

  protected abstract T computeNext();

  @SuppressWarnings("unchecked")
  protected final T endOfData() {
    state = State.DONE;
    return null;
  }

  @Override
  public final boolean hasNext() {
    Checks.checkState(state != State.FAILED);
    switch (state) {
      case DONE:
        return false;
      case READY:
        return true;
      default:
    }
    return tryToComputeNext();
  }

  private boolean tryToComputeNext() {
    // If computeNext throws, state stays FAILED and every later hasNext fails the state check.
    state = State.FAILED; // temporary pessimism
    nextValue = computeNext();
    if (state != State.DONE) {
      state = State.READY;
      return true;
    }
    return false;
  }

  @Override
  public final T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    state = State.NOT_READY;
    T result = NullnessCasts.uncheckedCast(nextValue);
    // Dropping the reference keeps the iterator from holding the returned element alive.
    nextValue = null;
    return result;
  }

  private enum State {
    /** We have computed the next element and haven't returned it yet. */
    READY,

    /** We haven't yet computed or have already returned the element. */
    NOT_READY,

    /** We have reached the end of the data and are finished. */
    DONE,

    /** We've suffered an exception and are kaput. */
    FAILED,
  }
}
