package unnamed;

import android.os.IInterface;

public interface CompletionCallback extends IInterface {
    void notifyCompleted();
}
