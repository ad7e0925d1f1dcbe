/*
 * Lets implementers report an int type code; nothing here fixes its meaning.
 */
package unnamed;

@Deprecated
interface Typed {
    int getType();
}
