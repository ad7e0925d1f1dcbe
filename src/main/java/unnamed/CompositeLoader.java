/*
 * Combines several SequencedLoader instances into one by taking minimums and pushing forward the
 * loaders that lag. Long.MIN_VALUE marks a loader with no further position and is left out of
 * every minimum. When nothing remains, the composite reports Long.MIN_VALUE itself.
 * continueLoading keeps making passes over the loaders until a pass makes no progress.
 */
package unnamed;

@Deprecated
public class CompositeLoader implements SequencedLoader {

  protected final SequencedLoader[] loaders;

  public CompositeLoader(SequencedLoader[] loaders) {
    this.loaders = loaders;
  }

  @Override
  public final long getNextLoadPosition() {
    // Example: loaders at 5000, MIN_VALUE and 3000 give 3000. An empty array, or results that are
    // only MIN_VALUE or Long.MAX_VALUE, give MIN_VALUE.
    long nextLoadPositionUs = Long.MAX_VALUE;
    for (SequencedLoader loader : loaders) {
      long loaderNextLoadPositionUs = loader.getNextLoadPosition();
      if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
        nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
      }
    }
    return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
  }

  @Override
  public boolean continueLoading(long positionUs) {
    boolean madeProgress = false;
    boolean madeProgressThisIteration;
    do {
      madeProgressThisIteration = false;
      long nextLoadPositionUs = getNextLoadPosition();
      if (nextLoadPositionUs == Long.MIN_VALUE) {
        // Stop once no loader has a next load position.
        break;
      }
      for (SequencedLoader loader : loaders) {
        long loaderNextLoadPositionUs = loader.getNextLoadPosition();
        // Example: positionUs 4000 with loaders at 3000, 3500 and 6000 gives a minimum of 3000.
        // The first loader loads because it equals the minimum, the second because 3500 ≤ 4000,
        // and the third waits.
        boolean isLoaderInSync =
                loaderNextLoadPositionUs == nextLoadPositionUs
                        || (loaderNextLoadPositionUs != Long.MIN_VALUE
                        && loaderNextLoadPositionUs <= positionUs);
        if (isLoaderInSync) {
          // Only loaders at the minimum next-load position, or not past positionUs, may load.
          madeProgressThisIteration |= loader.continueLoading(positionUs);
        }
      }
      // The outer loop repeats while any loader reports progress, since loading can move positions
      // and bring other loaders into sync; it ends on the first pass with none.
      madeProgress |= madeProgressThisIteration;
    } while (madeProgressThisIteration);
    return madeProgress;
  }

  @Override
  public boolean isLoading() {
    for (SequencedLoader loader : loaders) {
      if (loader.isLoading()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final long getBufferedPosition() {
    // Uses the same minimum rule as getNextLoadPosition, applied to buffered positions.
    long bufferedPositionUs = Long.MAX_VALUE;
    for (SequencedLoader loader : loaders) {
      long rendererBufferedPositionUs = loader.getBufferedPosition();
      if (rendererBufferedPositionUs != Long.MIN_VALUE) {
        bufferedPositionUs = Math.min(bufferedPositionUs, rendererBufferedPositionUs);
      }
    }
    return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
  }

  @Override
  public final void reevaluateBuffer(long positionUs) {
    for (SequencedLoader loader : loaders) {
      loader.reevaluateBuffer(positionUs);
    }
  }
}
