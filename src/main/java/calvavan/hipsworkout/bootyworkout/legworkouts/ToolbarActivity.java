package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusProvider;
import unnamed.PrefsHelper;
import unnamed.SettingsEvent;
import unnamed.StringDecoder;

public abstract class ToolbarActivity extends BaseAdActivity {
    protected int themeIndex;
    protected int fontIndex;
    Toolbar toolbar;

    protected abstract int getLayoutId();

    protected abstract void setupToolbar();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        this.themeIndex = PrefsHelper.getThemeIndex(this);
        this.fontIndex = PrefsHelper.getFontIndex(this);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(R.drawable.ic_ab_back_mtrl_am_alpha);
            setSupportActionBar(this.toolbar);
            setupToolbar();
        }
        EventBusProvider.getDefault().register(this);
    }

    protected void onDestroy() {
        EventBusProvider.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingsEvent event) {
        switch (event.type) {
            case SCREEN_ON_CHANGED:
                applyKeepScreenOn();
                return;
            default:
                return;
        }
    }

    public void applyKeepScreenOn() {
        boolean keepScreenOn = PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), true);
        if (keepScreenOn) {
            getWindow().addFlags(128);
            return;
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags &= -129;
        getWindow().setAttributes(params);
    }


}
