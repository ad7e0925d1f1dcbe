package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class MediaScanHelper {

    public static void scanFile(final Context context, final String path) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{path},
                    null, new MediaScannerConnection.OnScanCompletedListener() {

                        @Override
                        public void onScanCompleted(String scannedPath, Uri uri) {
                            if (uri == null || TextUtils.isEmpty(scannedPath)) {
                                sendScanBroadcast(context, path);
                                Log.e("MediaLibraryUtils", "scannerFile failed: use send broadcast scan file");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MediaLibraryUtils", "scannerFile occur exception: use send broadcast scan file");
            sendScanBroadcast(context, path);
        }
    }

    /**
     * 发送扫描文件的广播
     */
    public static void sendScanBroadcast(Context context, String imgPath) {
        try {
            Uri localUri = Uri.parse("file://" + imgPath);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
