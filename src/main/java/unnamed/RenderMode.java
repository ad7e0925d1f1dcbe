/*
 * Three rendering choices: automatic selection, hardware or software.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE
}
