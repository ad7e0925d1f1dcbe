/*
 * Converts integer PCM samples of two input encodings into 32-bit float samples, one float per
 * input sample. configure picks output encoding 4 for any other PCM input. queueInput then reads
 * little-endian samples, scales them to about -1..1, and writes the float bits to a fresh output
 * buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

@Deprecated
final class PcmToFloatProcessor extends BaseAudioProcessor {
    private static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public AudioFormat configure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        int encoding = audioFormat.encoding;
        if (DeviceInfo.isPcmEncoding(encoding)) {
            // Input already in encoding 4 yields AudioFormat.NOT_SET; non-PCM input is rejected
            // below.
            return encoding != 4 ? new AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 4) : AudioFormat.NOT_SET;
        }
        throw new UnhandledAudioFormatException(audioFormat);
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        ByteBuffer outputBuffer;

        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int size = limit - position;
        int encoding = inputFormat.encoding;
        if (encoding == 536870912) {
            // three little-endian bytes per sample, widened to the top of an int
            outputBuffer = replaceOutputBuffer((size / 3) * 4);
            while (position < limit) {
                writeFloatSample(((byteBuffer.get(position + 2) & 0xff) << 24) | ((byteBuffer.get(position + 1) & 0xff) << 16) | ((byteBuffer.get(position) & 0xff) << 8), outputBuffer);
                position += 3;
            }
        } else {
            if (encoding != 805306368) {
                throw new IllegalStateException();
            }
            // four little-endian bytes per sample
            outputBuffer = replaceOutputBuffer(size);
            while (position < limit) {
                writeFloatSample((byteBuffer.get(position) & 0xff) | ((byteBuffer.get(position + 1) & 0xff) << 8) | ((byteBuffer.get(position + 2) & 0xff) << 16) | ((byteBuffer.get(position + 3) & 0xff) << 24), outputBuffer);
                position += 4;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) outputBuffer).flip();
    }

    private static void writeFloatSample(int sample, ByteBuffer byteBuffer) {
        // scales the sample by 1 / 2^31
        int bits = Float.floatToIntBits((float) (sample * 4.656612875245797E-10d));
        // A NaN result is written as 0.0 instead.
        if (bits == NAN_BITS) {
            bits = Float.floatToIntBits(0.0f);
        }
        byteBuffer.putInt(bits);
    }
}
