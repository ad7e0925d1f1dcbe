/*
 * Adds press-and-hold auto-repeat to a view. A down event clicks at once and schedules the repeat
 * runnable, which clicks and reposts itself every interval until an up or cancel removes it. The
 * view from the down event is stored so the runnable can pass it to the listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/** Clicks once on touch, then again every interval (after the first delay) while the finger stays down. */
public class TouchRepeatListener implements View.OnTouchListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int initialDelay;
    private final int interval;
    private final View.OnClickListener listener;
    private View view;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            listener.onClick(view);
            handler.postDelayed(this, interval);
        }
    };

    public TouchRepeatListener(int initialDelay, int interval, View.OnClickListener listener) {
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view = v;
                // Clears any repeat still pending, so a new press never runs two chains.
                handler.removeCallbacks(repeat);
                // With initialDelay 400 and interval 100, clicks land at 0, 400, 500, 600 ms and
                // so on while the finger is held.
                handler.postDelayed(repeat, initialDelay);
                listener.onClick(v);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                return true;
        }
        return false;
    }
}
