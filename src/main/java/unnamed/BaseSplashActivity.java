package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

public abstract class BaseSplashActivity extends AppCompatActivity {
    private boolean launched = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    protected Runnable continueRunnable = () -> onDelayElapsed();
    protected long minDisplayMillis = 2700L;
    protected boolean skipDelay = false;

    abstract public Intent createNextIntent();

    private void onDelayElapsed() {
        proceed();
    }

    protected void showConsentForm() {
        MessageUtil.ConsentRequestBuilder builder = new MessageUtil.ConsentRequestBuilder();
        builder.appId = StringDecoder.decode("", "");
        builder.publisherId = AdLoader2.getPublisherId(this);
        builder.debugGeography = 16;
        builder.requiresConsent = !DebugGuard.isDebug();

        MessageUtil.requestConsent(this, builder);
    }

    protected void scheduleNext(long startTime) {
        if (!launched && isDestroyed()) {
            return;
        }

        long delay = skipDelay ? 0 : minDisplayMillis - (System.currentTimeMillis() - startTime);
        handler.postDelayed(continueRunnable, delay);
    }

    protected boolean showErrorDialog() {
        float level = BatteryMonitor.getBatteryLevel();
        if (level > 10f) {
            return false;
        }
        try {
            setContentView(getLayoutResId());
            applyFullscreen(this, false);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(this.getString(R.string.battery, Math.round(level * 100 / 100f) + ""));
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });
            alertDialogBuilder.show();

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(continueRunnable);
        handler.removeMessages(0);
        AppLog.log(StringDecoder.decode("", ""));
    }

    protected void proceed() {
        if (launched) {
            return;
        }
        launched = true;

        startActivity(createNextIntent());
        finish();
    }

    public static void applyFullscreen(Activity activity, boolean exitFullscreen) {
        if (exitFullscreen) {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags = attrs.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    abstract public int getLayoutResId();
}
