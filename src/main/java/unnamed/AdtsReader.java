/*
 * Cuts a byte stream into frames for a SampleOutput. consume runs a state machine kept across
 * calls: state 0 scans for a sync word, state 1 fills an 18-byte header, state 2 copies the rest
 * of the frame, and then it goes back to 0. The first header fixes the track Format, and each
 * header sets the frame size and duration. createTracks must run before consume; packetStarted
 * supplies timestamps, and seek drops a partial frame.
 */
package unnamed;

@Deprecated
public final class AdtsReader implements StreamReader {
    /**
     * Bytes of the current frame handled so far, sync word and header included; it is also the
     * write index into headerBuffer.
     */
    private int frameBytesRead;
    private int frameSize;
    private SampleOutput output;
    private int state = 0;
    private String trackId;

    private Format format;
    private long frameDurationUs;
    private int syncBits;
    /**
     * -9223372036854775807 marks that no timestamp is known; while it holds, frames get no
     * metadata.
     */
    private long timeUs = -9223372036854775807L;

    private final ByteReader headerBuffer = new ByteReader(new byte[18]);

    private final String language;

    public AdtsReader(String language) {
        this.language = language;
    }

    private boolean readToBuffer(ByteReader source, byte[] target, int targetLength) {
        // Takes only the bytes still missing, so a header split across calls resumes at
        // frameBytesRead.
        int min = Math.min(source.bytesLeft(), targetLength - this.frameBytesRead);
        source.readBytes(target, this.frameBytesRead, min);
        int bytesRead = this.frameBytesRead + min;
        this.frameBytesRead = bytesRead;
        if (bytesRead == targetLength) {
            return true;
        }
        return false;
    }

    private void parseHeader() {
        byte[] data = this.headerBuffer.getData();
        if (this.format == null) {
            Format parsed = DtsHeaderUtil.parseFormat(data, this.trackId, this.language, null);
            this.format = parsed;
            this.output.setFormat(parsed);
        }
        this.frameSize = DtsHeaderUtil.getFrameSize(data);
        // Integer division: 512 samples at 48000 Hz give 512000000 / 48000 = 10666 microseconds.
        this.frameDurationUs = (long) ((int) ((((long) DtsHeaderUtil.parseSampleCount(data)) * 1000000) / ((long) this.format.sampleRate)));
    }

    private boolean findSync(ByteReader source) {
        while (source.bytesLeft() > 0) {
            // syncBits holds the last four bytes, with the oldest shifted out, and persists across
            // calls, so a sync word split between inputs is still found.
            int shifted = this.syncBits << 8;
            this.syncBits = shifted;
            int bits = shifted | source.readUnsignedByte();
            this.syncBits = bits;
            if (DtsHeaderUtil.isSyncWord(bits)) {
                byte[] data = this.headerBuffer.getData();
                int sync = this.syncBits;
                data[0] = (byte) ((sync >> 24) & 255);
                data[1] = (byte) ((sync >> 16) & 255);
                data[2] = (byte) ((sync >> 8) & 255);
                data[3] = (byte) (sync & 255);
                // The sync bytes go big-endian into header slots 0 to 3, so header reading resumes
                // at index 4.
                this.frameBytesRead = 4;
                this.syncBits = 0;
                return true;
            }
        }
        return false;
    }

    @Override
    public void consume(ByteReader source) {
        BufferUtil.checkNotNull(this.output);
        while (source.bytesLeft() > 0) {
            int currentState = this.state;
            if (currentState != 0) {
                if (currentState != 1) {
                    if (currentState != 2) {
                        throw new IllegalStateException();
                    }
                    // frameSize counts the 18 header bytes already written, so only frameSize
                    // minus 18 body bytes remain.
                    int min = Math.min(source.bytesLeft(), this.frameSize - this.frameBytesRead);
                    this.output.writeData(source, min);
                    int bytesRead = this.frameBytesRead + min;
                    this.frameBytesRead = bytesRead;
                    int size = this.frameSize;
                    if (bytesRead == size) {
                        // Metadata is written only after all of the frame's data, with flags 1 and
                        // size frameSize. The time then advances, so later frames in the same
                        // packet get increasing times.
                        long sampleTimeUs = this.timeUs;
                        if (sampleTimeUs != -9223372036854775807L) {
                            this.output.writeMetadata(sampleTimeUs, 1, size, 0, null);
                            this.timeUs += this.frameDurationUs;
                        }
                        this.state = 0;
                    }
                } else if (readToBuffer(source, this.headerBuffer.getData(), 18)) {
                    parseHeader();
                    this.headerBuffer.setPosition(0);
                    this.output.writeData(this.headerBuffer, 18);
                    this.state = 2;
                }
            } else if (findSync(source)) {
                this.state = 1;
            }
        }
    }

    @Override
    public void seek() {
        // Format stays set. Frames after a seek get no metadata until packetStarted brings a time.
        this.state = 0;
        this.frameBytesRead = 0;
        this.syncBits = 0;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        if (pesTimeUs != -9223372036854775807L) {
            this.timeUs = pesTimeUs;
        }
    }

    @Override
    public void createTracks(OutputProvider outputProvider, PayloadReader.IdGenerator idGenerator) {
        idGenerator.generateNewId();
        this.trackId = idGenerator.getFormatId();
        this.output = outputProvider.createTrack(idGenerator.getTrackId(), 1);
    }
}
