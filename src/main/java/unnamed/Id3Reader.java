/*
 * Collects an ID3 tag from flagged packets and writes it to an output track as one sample. e opens
 * a tag and resets the counters; a validates the 10-byte header, derives the tag size and forwards
 * tag bytes; d writes the sample once the whole tag is in and a time is known. Only f sets output,
 * and a and d use it, so f must run first.
 */
package unnamed;

@Deprecated
public final class Id3Reader
        implements ge0 {
    private c83 output;
    private boolean writingTag;
    private int tagSize;
    private int bytesRead;
    /**
     * Gathers the first ten tag bytes across calls to a.
     */
    private final f12 headerScratch = new f12(10);
    // -9223372036854775807L marks an unset time
    private long timeUs = -9223372036854775807L;

    @Override
    public void a(f12 data) {
        qa.h(this.output);
        if (!this.writingTag) {
            return;
        }
        int bytesAvailable = data.a();
        int headerBytesRead = this.bytesRead;
        if (headerBytesRead < 10) {
            int headerBytesAvailable = Math.min(bytesAvailable, 10 - headerBytesRead);
            System.arraycopy(data.e(), data.f(), headerScratch.e(), this.bytesRead, headerBytesAvailable);
            if (this.bytesRead + headerBytesAvailable == 10) {
                headerScratch.U(0);
                // the tag must start with 'I', 'D', '3'
                if (73 != headerScratch.H()
                        || 68 != headerScratch.H()
                        || 51 != headerScratch.H()) {
                    ff1.i("Id3Reader", "Discarding invalid ID3 tag");
                    this.writingTag = false;
                    return;
                }
                // skip the three bytes after the identifier, then read the size
                headerScratch.V(3);
                // The size excludes the 10-byte header, so it is added: a size of 100 gives a
                // tagSize of 110, and a first chunk of 188 bytes then writes min(188, 110) = 110.
                this.tagSize = headerScratch.G() + 10;
            }
        }

        int bytesToWrite = Math.min(bytesAvailable, this.tagSize - this.bytesRead);
        this.output.a(data, bytesToWrite);
        this.bytesRead += bytesToWrite;
    }

    @Override
    public void c() {
        this.writingTag = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void d() {
        qa.h(this.output);
        if (this.writingTag) {
            int size = this.tagSize;
            // A size of 0 means the header never completed, so nothing is written.
            if (size != 0 && this.bytesRead == size) {
                long time = this.timeUs;
                if (time != -9223372036854775807L) {
                    this.output.b(time, 1, size, 0, null);
                }
                this.writingTag = false;
            }
        }
    }

    @Override
    public void e(long timeUs, int flags) {
        // Only packets whose flags include the value 4 start a tag; others leave the state as it
        // is.
        if ((flags & 4) == 0) {
            return;
        }
        this.writingTag = true;
        if (timeUs != -9223372036854775807L) {
            this.timeUs = timeUs;
        }

        this.tagSize = 0;
        this.bytesRead = 0;
    }

    @Override
    public void f(lk0 extractorOutput, ja3.d idGenerator) {
        idGenerator.a();
        this.output = extractorOutput.r(idGenerator.c(), 5);
        this.output.f(
                new hs0.b()
                        .U(idGenerator.b())
                        .g0("application/id3")
                        .G());
    }
}
