package unnamed;

import android.os.Looper;

import androidx.lifecycle.LiveData;

/** LiveData that its owner updates from any thread. */
public class SettableLiveData<T> extends LiveData<T> {

    public void update(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
