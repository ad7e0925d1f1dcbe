package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

@SuppressWarnings("WeakerAccess")
public abstract class DecideOnce<T>
extends BaseTransformer
{
  private static final AtomicReferenceFieldUpdater<DecideOnce, Object> CONSENSUS =
          AtomicReferenceFieldUpdater.newUpdater(DecideOnce.class, Object.class, "_consensus");

  @SuppressWarnings("CanBeFinal")
  private volatile Object _consensus = DecideState.UNDECIDED;

  private Object tryDecide(Object decision) {
    if (CONSENSUS.get(this) != DecideState.UNDECIDED) return CONSENSUS.get(this);

    CONSENSUS.compareAndSet(this, DecideState.UNDECIDED, decision);

    return CONSENSUS.get(this);
  }

  @Override
  public final Object transform(Object _input) {
    @SuppressWarnings("unchecked") final T input = (T) _input;

    Object decision = CONSENSUS.get(this);
    if (decision == DecideState.UNDECIDED) {
      decision = tryDecide(
        compute(input)
      );
    }

    onDecided(input, decision);

    return decision;
  }

  public abstract void onDecided(T input, Object decision);

  public abstract Object compute(T input);
}
