package calvavan.hipsworkout.bootyworkout.legworkouts.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import calvavan.hipsworkout.bootyworkout.legworkouts.IndexActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.ToolbarActivity;

import unnamed.EventLogger;
import unnamed.FragmentHelper;
import unnamed.ReminderFragment;
import unnamed.StringDecoder;

public class SettingReminderActivity extends ToolbarActivity{

    private boolean openIndexOnExit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind_time_setting;
    }

    @Override
    protected String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventLogger.trackScreen(this, StringDecoder.decode("", ""));

        openIndexOnExit = getIntent().getBooleanExtra(StringDecoder.decode("", ""), false);
        if (openIndexOnExit) {
            EventLogger.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }

        Fragment fr =  getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("", ""));
        ReminderFragment fragment = (savedInstanceState != null && fr != null) ? (ReminderFragment) fr : ReminderFragment.newInstance();
        FragmentHelper.replaceFragment(getSupportFragmentManager(), R.id.container, fragment, StringDecoder.decode("", ""));
    }

    @Override
    protected void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(2131755502));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                if (openIndexOnExit) {
                    // open the main screen before leaving
                    Intent intent = new Intent(this, IndexActivity.class);
                    startActivity(intent);
                }
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (openIndexOnExit) {
                // open the main screen before leaving
                Intent intent = new Intent(this, IndexActivity.class);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
