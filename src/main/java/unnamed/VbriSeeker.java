package unnamed;

@Deprecated
final class VbriSeeker implements SeekMap {
    private final long dataEndPosition;
    private final long durationUs;
    private final long[] positions;
    private final long[] timesUs;

    public static VbriSeeker parse(long inputLength, long position, AudioHeader.HeaderInfo mpegAudioHeader, ByteReader frame) {
        frame.skipBytes(10);
        int numFrames = frame.readInt();
        if (numFrames <= 0) {
            return null;
        }
        int sampleRate = mpegAudioHeader.sampleRate;
        long durationUs = DeviceInfo.scaleLargeTimestamp((long) numFrames, (sampleRate >= 32000 ? 1152 : 576) * 1000000L, (long) sampleRate);
        int numEntries = frame.readUnsignedShort();
        int scale = frame.readUnsignedShort();
        int entrySize = frame.readUnsignedShort();
        frame.skipBytes(2);
        long minPosition = position + ((long) mpegAudioHeader.dataSize);
        long[] timesUs = new long[numEntries];
        long[] positions = new long[numEntries];
        int index = 0;
        while (index < numEntries) {
            timesUs[index] = (((long) index) * durationUs) / ((long) numEntries);

            positions[index] = Math.max(position, minPosition);
            int segmentSize;
            switch (entrySize) {
                case 1:
                    segmentSize = frame.readUnsignedByte();
                    break;
                case 2:
                    segmentSize = frame.readUnsignedShort();
                    break;
                case 3:
                    segmentSize = frame.readUnsignedInt24();
                    break;
                case 4:
                    segmentSize = frame.readUnsignedIntToInt();
                    break;
                default:
                    return null;
            }
            position += (long) segmentSize * scale;
            index++;
        }
        if (!(inputLength == -1 || inputLength == position)) {
            AppLogger.warn("VbriSeeker", "VBRI data size mismatch: " + inputLength + ", " + position);
        }
        return new VbriSeeker(timesUs, positions, durationUs, position);
    }

    private VbriSeeker(long[] timesUs, long[] positions, long durationUs, long dataEndPosition) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
    }

    @Override // unnamed.SeekMap
    public long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override // unnamed.SeekMap
    public boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekMap
    public long getTimeUs(long position) {
        return this.timesUs[DeviceInfo.binarySearch(this.positions, position, true, true)];
    }

    @Override
    public SeekSource.SeekPoints getSeekPoints(long timeUs) {
        int nextIndex = DeviceInfo.binarySearch(this.timesUs, timeUs, true, true);
        SeekPoint seekPoint = new SeekPoint(this.timesUs[nextIndex], this.positions[nextIndex]);
        if (seekPoint.timeUs >= timeUs || nextIndex == this.timesUs.length - 1) {
            return new SeekSource.SeekPoints(seekPoint);
        }
        return new SeekSource.SeekPoints(seekPoint, new SeekPoint(this.timesUs[nextIndex + 1], this.positions[nextIndex + 1]));
    }

    @Override // unnamed.SeekMap
    public long getDurationUs() {
        return this.durationUs;
    }
}
