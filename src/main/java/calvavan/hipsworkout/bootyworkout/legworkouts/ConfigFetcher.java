package calvavan.hipsworkout.bootyworkout.legworkouts;

/** Builds the screen's effects off the main thread and hands them to its handler. */
class ConfigFetcher implements Runnable {
    private final AloneAdActivity activity;

    ConfigFetcher(AloneAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mHandler.obtainMessage(0, activity.createEffects()).sendToTarget();
    }
}
