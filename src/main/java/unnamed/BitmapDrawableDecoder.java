package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    private final Resources resources;
    private final ResourceDecoder<DataType, Bitmap> decoder;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
        this.resources = NullChecks.checkNotNull(resources);
        this.decoder = NullChecks.checkNotNull(decoder);
    }

    @Override
    public boolean handles(DataType input, DecodeOptions options) throws IOException {
        return decoder.handles(input, options);
    }

    @Override
    public CacheValue<BitmapDrawable> decode(DataType input, int width, int height, DecodeOptions options)
            throws IOException {
        CacheValue<Bitmap> bitmapResource = decoder.decode(input, width, height, options);
        return ResourceConverters.toDrawable(resources, bitmapResource);
    }
}
