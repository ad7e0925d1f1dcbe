package unnamed;

import android.view.View;

import java.util.concurrent.TimeUnit;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private long lastClickTime = 0L;
    public abstract void onThrottledClick(View view);

    @Override
    public void onClick(View view) {
        long clickTime = System.nanoTime();
        if (TimeUnit.MILLISECONDS.convert(clickTime - lastClickTime, TimeUnit.NANOSECONDS) > 1000) {
            lastClickTime = clickTime;
            onThrottledClick(view);
        }
    }
}
