/*
 * Relays a finished workout sync to an optional outer ResultCallback. onComplete is forwarded and
 * onCancel is dropped. It wraps the caller's callback when no weight had to be written to Fit.
 */
package unnamed;

import android.os.IInterface;

import unnamed.GoogleFitDataManager.ResultCallback;

public final class CompletionCallback implements ResultCallback {

    final ResultCallback callback;

    CompletionCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onComplete();
        }
    }

    @Override
    public void onCancel() {
    }

    /** The binder form of the completion notice (once CompletionCallback.2.java). */
    public interface Notifier extends IInterface {
        void notifyCompleted();
    }
}
