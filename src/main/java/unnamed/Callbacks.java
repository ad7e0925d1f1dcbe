package unnamed;

/** Listener types handed to helpers. */
public class Callbacks {

    /** Told when a helper's data is ready; every method is optional. */
    public interface Listener {
        default void onReady() {
        }
    }
}
