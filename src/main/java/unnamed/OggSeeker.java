/*
 * Seeks in an Ogg stream by granule position through a state machine driven by repeated read
 * calls. Each read returns a byte position the caller should move the input to, -1 when idle, or
 * -(granule + 2) once a seek finishes. State 0 jumps near the end of the stream, and state 1 reads
 * the last page's granule as the total duration and returns to the first page. State 2 narrows a
 * byte window by interpolation, state 3 steps page by page to the target, and state 4 is idle. The
 * seek map estimates byte offsets from the measured duration.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;

@Deprecated
final class OggSeeker implements Seeker {
    private long firstPagePosition;
    private long targetGranule;
    private long lowPosition;
    private long highPosition;
    private long lowGranule;
    private long highGranule;
    private final TimeMapping timeMapping;
    private final long startOffset;
    private final long endOffset;
    private int state;
    private long totalDuration;
    private final OggPageHeader pageHeader;

    public OggSeeker(TimeMapping timeMapping, long startOffset, long endOffset, long totalDuration, long endOfHeader, boolean skipFirstPage) {
        BufferUtil.checkArgument(
                startOffset >= 0 && endOffset > startOffset);
        this.timeMapping = timeMapping;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        // When either condition holds, endOfHeader is taken as the total duration and the seeker
        // starts idle, so no end-of-stream scan is made.
        if (totalDuration == endOffset - startOffset || skipFirstPage) {
            this.totalDuration = endOfHeader;
            state = 4;
        } else {
            state = 0;
        }
        this.pageHeader = new OggPageHeader();
    }

    @Override
    public void startSeek(long timeUs) {
        // Clamps the argument to 0..totalDuration-1 and uses it directly as the target granule.
        // The window is reset to the whole byte range and to granules 0..totalDuration.
        targetGranule = DeviceInfo.constrainValue(timeUs, 0, totalDuration - 1);
        state = 2;
        lowPosition = startOffset;
        highPosition = endOffset;
        lowGranule = 0;
        highGranule = totalDuration;
    }

    @Override
    public OggSeekMap createSeekMap() {
        // With a zero duration no seek map is offered.
        return (totalDuration != 0) ? new OggSeekMap() : null;
    }

    @Override
    public long read(ExtractorInput input) throws IOException {
        long nextPosition;

        switch (state) {


            case 0:

                firstPagePosition = input.getPosition();
                state = 1;
                // Jumps to 65307 bytes before the end to find the last page. If that point is not
                // past the first page, control falls through and the scan runs from the current
                // position.
                nextPosition = endOffset - 65307;

                if (nextPosition > firstPagePosition) {
                    return nextPosition;
                }

            case 1:


                totalDuration = readLastGranule(input);
                state = 4;
                // After measuring, the caller is sent back to the first page.
                return firstPagePosition;
            case 2:


                nextPosition = seekPage(input);

                if (nextPosition != -1) {
                    return nextPosition;
                }

                // The window is exhausted or the page is close enough, so control falls through to
                // page-by-page stepping.
                state = 3;

            case 3:
                skipToPage(input);
                state = 4;
                // Encodes the granule of the last page at or before the target; the +2 keeps
                // granule 0 (giving -2) apart from the -1 idle result.
                return -(lowGranule + 2);


            case 4:
                return -1;
        }

        throw new IllegalStateException();
    }

    /**
     * Reads one page, then keeps going while the header type lacks bit 4 (the Ogg end-of-stream
     * flag), the position stays before endOffset, and each page can be read and skipped. Returns
     * the granule of the last page read, and throws EOFException if no first page is found.
     */
    long readLastGranule(ExtractorInput input) throws IOException {
        pageHeader.reset();
        if (!pageHeader.skipToNextPage(input)) {
            throw new EOFException();
        }
        pageHeader.readPage(input, false);
        input.skipFully(pageHeader.headerSize + pageHeader.payloadSize);
        long lastGranule = pageHeader.granulePosition;
        while ((pageHeader.type & 4) != 4 && pageHeader.skipToNextPage(input) && input.getPosition() < endOffset && pageHeader.readPage(input, true) && ExtractorInputs.skipFullyQuietly(input, pageHeader.headerSize + pageHeader.payloadSize)) {
            lastGranule = pageHeader.granulePosition;
        }
        return lastGranule;
    }

    /**
     * Pages whose granule is at or below the target are consumed and recorded in
     * lowPosition/lowGranule. At the first page past the target the peek is reset, so the input
     * stays at that page's start.
     */
    private void skipToPage(ExtractorInput input) throws IOException {
        while (true) {
            pageHeader.skipToNextPage(input);
            pageHeader.readPage(input, false);
            if (pageHeader.granulePosition > targetGranule) {
                input.resetPeekPosition();
                return;
            } else {
                input.skipFully(pageHeader.headerSize + pageHeader.payloadSize);
                lowPosition = input.getPosition();
                lowGranule = pageHeader.granulePosition;
            }
        }
    }

    private long seekPage(ExtractorInput input) throws IOException {
        // A collapsed window means the previous call already settled on lowPosition.
        if (lowPosition == highPosition) {
            return -1;
        }
        long peekPosition = input.getPosition();
        if (!pageHeader.skipToPosition(input, highPosition)) {
            long low = lowPosition;
            // Returning lowPosition when it equals the current position would make no progress, so
            // this case throws instead.
            if (low == peekPosition) {
                throw new IOException("No ogg page can be found.");
            }
            return low;
        }
        pageHeader.readPage(input, false);
        input.resetPeekPosition();
        long target = targetGranule;
        OggPageHeader oggPageHeader = pageHeader;
        long granule = oggPageHeader.granulePosition;
        long granuleDistance = target - granule;
        int pageSize = oggPageHeader.headerSize + oggPageHeader.payloadSize;
        // A target 0..71999 granules past this page is close enough; -1 ends the interpolation and
        // read moves to page-by-page skipping.
        if (0 <= granuleDistance && granuleDistance < 72000) {
            return -1;
        }
        // An overshoot moves the upper bound to where this page began (peekPosition); an
        // undershoot moves the lower bound past the end of this page.
        if (granuleDistance < 0) {
            highPosition = peekPosition;
            highGranule = granule;
        } else {
            lowPosition = input.getPosition() + pageSize;
            lowGranule = pageHeader.granulePosition;
        }
        long high = highPosition;
        long low = lowPosition;
        // Below 100000 bytes the window collapses to its low end, so the next seekPage call
        // returns -1.
        if (high - low < 100000) {
            highPosition = low;
            return low;
        }
        // Interpolates from the input position, minus one page size (two if the page overshot),
        // plus the granule distance scaled by bytes per granule, clamped to [lowPosition,
        // highPosition-1]. For example, position 500000, a 4000-byte page, distance 100000
        // granules and a 1000000-byte window over 1000000 granules give 500000 - 4000 + 100000 =
        // 596000.
        return DeviceInfo.constrainValue(input.getPosition() - ((granuleDistance <= 0 ? 2L : 1L) * pageSize) + ((granuleDistance * (high - low)) / (highGranule - lowGranule)), lowPosition, highPosition - 1);
    }

    private final class OggSeekMap implements SeekSource {
        @Override
        public boolean isSeekable() {
            return true;
        }

        @Override
        public SeekSource.SeekPoints getSeekPoints(long timeUs) {
            long granule = timeMapping.timeUsToGranule(timeUs);
            // Estimates the byte offset linearly from the granule's share of the total duration,
            // then backs off 30000 bytes and clamps to the stream. BigInteger keeps the product
            // from overflowing a long. For example, bytes 0..1000000, total 10000 and granule 5000
            // give 500000 - 30000 = 470000.
            return new SeekPoints(new SeekPoint(timeUs, DeviceInfo.constrainValue(startOffset + BigInteger.valueOf(granule).multiply(BigInteger.valueOf(endOffset - startOffset)).divide(BigInteger.valueOf(totalDuration)).longValue() - 30000, startOffset, endOffset - 1)));
        }

        @Override
        public long getDurationUs() {
            return timeMapping.granuleToTimeUs(totalDuration);
        }
    }
}
