/*
 * Package-private subclass of BaseFallbackHelper that adds no members of its own.
 */
package unnamed;

class FallbackHelper extends BaseFallbackHelper {
}
