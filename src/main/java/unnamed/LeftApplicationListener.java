package unnamed;

/**
 * AdListener that is told when an ad makes the user leave the application.
 */
public interface LeftApplicationListener extends AdListener {

    /**
     * Called when an ad has left the application.
     */
    void onAdLeftApplication();

}
