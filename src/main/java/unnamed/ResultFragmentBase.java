package unnamed;

/** What the result screen's parts tell their host screen. */
public final class ResultFragmentBase {

    private ResultFragmentBase() {
    }

    /** The host screen learns that a part's data is in place. */
    public interface Callback {
        void onDataReady();
    }
}
