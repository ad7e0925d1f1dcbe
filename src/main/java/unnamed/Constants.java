/*
 * Holds CHANNEL_ID, the string "5020000", built from an int.
 */
package unnamed;

public final class Constants {
    public static final String CHANNEL_ID = Integer.toString(5020000);
}
