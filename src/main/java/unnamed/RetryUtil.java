package unnamed;

public final class RetryUtil {
    /**
     * @return the result of the last invocation of {@code fn}
     */
    public static <TInput, TResult, TException extends Throwable> TResult applyWithRetry(
            int retriesLimit,
            TInput initialInput,
            ThrowingFunction<TInput, TResult, TException> fn,
            Accumulator<TInput, TResult> acc
    ) {
        if (retriesLimit < 1) return fn.apply(initialInput);

        TInput in = initialInput;
        do {
            TResult r = fn.apply(in);
            in = acc.accumulate(in, r);
            if (in != null && --retriesLimit >= 1) continue;
            return r;
        } while (true);
    }

}
