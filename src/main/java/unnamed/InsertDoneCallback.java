package unnamed;

import unnamed.GoogleFitDataManager.ResultCallback;

/**
 * Used after a weight write: forwards completion and turns a cancel into completion too.
 */
public final class InsertDoneCallback implements ResultCallback {

    final ResultCallback callback;

    InsertDoneCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onComplete();
        }
    }

    // The weight was already written, so a skipped workout sync still counts as completion.
    @Override
    public void onCancel() {
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onComplete();
        }
    }
}
