/*
 * Holds three int constants, each inlined by the compiler where it is referenced.
 */
package unnamed;

public final class ResourceIdTriple {
    public static final int resourceIdOne = 2131820545;

    public static final int resourceIdThree = 2131820547;

    public static final int resourceIdTwo = 2131820546;
}
