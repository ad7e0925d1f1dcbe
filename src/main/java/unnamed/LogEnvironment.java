package unnamed;

public enum LogEnvironment implements IntValue {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    private final int value;

    LogEnvironment(int val) {
        this.value = val;
    }

    @Override
    public int getValue() {
        return value;
    }
}
