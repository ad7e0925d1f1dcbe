/*
 * Holds either a segment of type S or the closed marker, and tells them apart by identity.
 */
package unnamed

@JvmInline
internal value class SegmentUtils<S : Segment<S>>(private val value: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun getSegment(): S = if (value !== SegmentMarkers.closed()) value as S else
        error("Does not contain segment")
    fun isClosedSegment() = value === SegmentMarkers.closed()
}
