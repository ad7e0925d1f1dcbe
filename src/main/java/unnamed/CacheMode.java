/*
 * Three cache policies: use the cache, skip lookup, or ignore expiration.
 */
package unnamed;

enum CacheMode {
    USE_CACHE,

    SKIP_CACHE_LOOKUP,

    IGNORE_CACHE_EXPIRATION,
}
