package unnamed;

import java.io.File;

/**
 * Stand-in for the upload of a shared picture to the share-link server (that server can't be had):
 * a missing file fails as such, and with no upload server every upload fails, so the picture is
 * shared as a file.
 */
public class FileTask extends Thread {

    public interface Callback {
        void onSuccess(String fileId);

        void onError(String error);
    }

    private final String filePath;
    private final Callback callback;

    public FileTask(String filePath, Callback callback) {
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (filePath == null || !new File(filePath).exists()) {
            callback.onError("file not found: " + filePath);
        } else {
            callback.onError("no upload server");
        }
    }
}
