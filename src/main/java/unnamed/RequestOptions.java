package unnamed;

/**
 * Holds immutable request settings created through the Builder. The Builder starts from defaults:
 * disabled, 0 retries, not verbose, priority 1, no listener, no retry on error, no auto-resume and
 * a 0 timeout. Its chained setters change those values, and build copies them into a new instance.
 */
public final class RequestOptions {

    private final boolean enabled;
    private final int maxRetries;
    private final boolean verbose;
    private final Callback listener;
    private final boolean retryOnError;
    private final boolean autoResume;
    private final int timeoutMs;
    private final int priority;

    /**
     * Copies all eight builder fields once, so later changes to the builder do not affect this
     * instance.
     */
    private RequestOptions(Builder builder) {
        this.enabled = builder.enabled;
        this.maxRetries = builder.maxRetries;
        this.verbose = builder.verbose;
        this.priority = builder.priority;
        this.listener = builder.listener;
        this.retryOnError = builder.retryOnError;
        this.autoResume = builder.autoResume;
        this.timeoutMs = builder.timeoutMs;
    }

    public int getPriority() {
        return priority;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * May be null, because the builder has no default listener.
     */
    public Callback getListener() {
        return listener;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final int getTimeoutMs() {
        return timeoutMs;
    }

    public final boolean isAutoResume() {
        return autoResume;
    }

    public final boolean isRetryOnError() {
        return retryOnError;
    }

    /**
     * Each setter returns the same builder for chaining. build can be called again and again, and
     * each call takes a fresh copy of the current values.
     */
    public static final class Builder {
        private boolean enabled = false;
        private int maxRetries = 0;
        private boolean verbose = false;
        /**
         * The default priority is 1, not 0.
         */
        private int priority = 1;
        private Callback listener;
        private boolean retryOnError = false;
        private boolean autoResume = false;
        private int timeoutMs = 0;

        public RequestOptions build() {
            return new RequestOptions(this);
        }

        /**
         * Timeout and auto-resume are set together, so auto-resume cannot be changed without also
         * passing a timeout value.
         */
        public Builder setTimeout(int timeoutMs, boolean autoResume) {
            this.autoResume = autoResume;
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder setRetryOnError(boolean retryOnError) {
            this.retryOnError = retryOnError;
            return this;
        }

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setListener(Callback listener) {
            this.listener = listener;
            return this;
        }
    }
}
