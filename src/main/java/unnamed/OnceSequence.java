/*
 * Wraps a sequence so it can be iterated just once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence<T> implements LazySequence<T> {
  private final AtomicReference<LazySequence<T>> sequenceRef;

  public OnceSequence(LazySequence<? extends T> sequence) {
    KotlinIntrinsics.checkNotNullParameter(sequence, "sequence");
    this.sequenceRef = new AtomicReference<>((LazySequence<T>) sequence);
  }

  @Override
  public Iterator<T> iterator() {
    // getAndSet is atomic, so among several callers, even concurrent ones, only the first gets the
    // wrapped iterator. The reference is then null and every later call throws.
    LazySequence<T> andSet = this.sequenceRef.getAndSet(null);
    if (andSet != null) {
      return andSet.iterator();
    }
    throw new IllegalStateException("This sequence can be consumed only once.");
  }
}
