/*
 * Starts, on the main thread, the list of effects carried by a message on the screen's particle
 * view. It holds the screen weakly, so a message that arrives after the screen is gone or
 * finishing is simply dropped.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obrobex.funnyad.effects.EffectAnimation;

import java.lang.ref.WeakReference;
import java.util.List;

/** Starts the effects that ConfigFetcher prepared, on the main thread, if the screen still shows them. */
class ActivityHandler extends Handler {
    /**
     * Weak, so a message still in the queue does not keep a closed screen in memory.
     */
    private final WeakReference<AloneAdActivity> activity;

    ActivityHandler(AloneAdActivity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        AloneAdActivity screen = activity.get();
        // Skips the message when the screen was collected, is finishing, or has no particle view.
        if (screen != null && !screen.isFinishing() && screen.particlesView != null) {
            screen.particlesView.start((List<EffectAnimation>) msg.obj);
        }
    }
}
