/*
 * Holds one int constant, inlined by the compiler wherever it is referenced.
 */
package unnamed;

public final class ResourceIdSingle {
    public static final int resourceId = 2131689477;
}
