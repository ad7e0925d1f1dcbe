package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes {@link GifDrawable}s from {@link InputStream}s.
 */
public class GifStreamDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    private final List<ImageHeaderParser> headerParsers;
    private final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    private final ArrayPool arrayPool;

    public GifStreamDecoder(List<ImageHeaderParser> headerParsers,
                            ResourceDecoder<ByteBuffer, GifDrawable> wrapped, ArrayPool byteArrayPool) {
        this.headerParsers = headerParsers;
        this.gifDecoder = wrapped;
        this.arrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(InputStream source, DecodeOptions options)
            throws IOException {
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && com.bumptech.glide.load.ImageHeaderParserUtils.getType(headerParsers, source, arrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(InputStream source, int width, int height,
                                        DecodeOptions options)
            throws IOException {
        byte[] data = inputStreamToBytes(source);
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    private static byte[] inputStreamToBytes(InputStream is) {
        final int bufferSize = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
        try {
            int nRead;
            byte[] data = new byte[bufferSize];
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return buffer.toByteArray();
    }
}
