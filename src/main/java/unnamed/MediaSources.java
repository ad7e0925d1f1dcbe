package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

public class MediaSources {

    public static MediaSource createMediaSource(Uri uri, Context context) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.l0(context, "myTarget"));
        // content type 2 is HLS
        if (Util.n0(uri) == 2) {
            DefaultHlsDataSourceFactory factory = new DefaultHlsDataSourceFactory(dataSourceFactory);
            return new HlsMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
        } else {
            return new a82.b(dataSourceFactory).b(MediaItem.fromUri(uri));
        }
    }
}
