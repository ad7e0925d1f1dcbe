package unnamed;

import java.nio.ByteBuffer;

@Deprecated
public final class BitstreamFrameDecoder extends MetadataDecoderBase {

    private final ByteReader byteStream = new ByteReader();
    private final BitReader bitReader = new BitReader();

    private TimestampAdjuster decoderState;

    @Override
    protected Metadata decodeFrame(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // Recreate the adjuster whenever the subsample offset no longer matches
        if (decoderState == null || inputBuffer.subsampleOffsetUs != decoderState.getTimestampOffsetUs()) {
            decoderState = new TimestampAdjuster(inputBuffer.timeUs);
            decoderState.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }
        byte[] data = buffer.array();
        int limit = buffer.limit();
        byteStream.reset(data, limit);
        bitReader.reset(data, limit);
        bitReader.skipBits(39);
        long timeUs = ((long) bitReader.readBits(1) << 32) | bitReader.readBits(32);
        bitReader.skipBits(20);
        int boxType = bitReader.readBits(12);
        int tagType = bitReader.readBits(8);

        byteStream.skipBytes(14);
        SpliceCommand frame = null;
        switch (tagType) {
            case 0:
                frame = new SpliceNullCommand();
                break;
            case 4:
                frame = SpliceScheduleCommand.parseFromSection(byteStream);
                break;
            case 5:
                frame = SpliceInsertCommand.parseFromSection(byteStream, timeUs, decoderState);
                break;
            case 6:
                frame = TimeSignalCommand.parseFromSection(byteStream, timeUs, decoderState);
                break;
            case 255:
                frame = PrivateCommand.parseFromSection(byteStream, boxType, timeUs);
                break;
            default:
                break;
        }

        return frame == null ? new Metadata() : new Metadata(new Metadata.Entry[]{frame});
    }

}
