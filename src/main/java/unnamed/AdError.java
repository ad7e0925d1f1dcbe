/*
 * Holds an ad error message, and toString prints "null" when none was given.
 */
package unnamed;

public class AdError {
    private String text;

    public AdError(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "" + text;
    }
}
