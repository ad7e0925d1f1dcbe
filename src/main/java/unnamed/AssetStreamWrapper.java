package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An asset stream whose skip() goes all the way, so BitmapFactory decodes it whole. */
public class AssetStreamWrapper extends FilterInputStream {
    public AssetStreamWrapper(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long done = 0;
        while (done < n) {
            long skipped = in.skip(n - done);
            if (skipped == 0) {
                if (read() < 0) {
                    break;
                }
                skipped = 1;
            }
            done += skipped;
        }
        return done;
    }
}
