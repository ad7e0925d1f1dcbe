package unnamed;

/**
 * An accumulator.
 *
 * @param <TInput>  The type of input to accumulate into.
 * @param <TResult> The type of result to accumulate.
 */
public interface Accumulator<TInput, TResult> {
    /**
     * Accumulates a result into the given input.
     *
     * @param input  The input to accumulate into.
     * @param result The result to accumulate.
     * @return The accumulated input.
     */
    TInput accumulate(TInput input, TResult result);
}
