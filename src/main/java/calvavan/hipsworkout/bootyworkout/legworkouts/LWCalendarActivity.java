package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import unnamed.ActivityResultHandler;
import unnamed.EventLogger;
import unnamed.FragmentHelper;
import unnamed.LanguageInitializer;
import unnamed.ReportFragment;
import unnamed.StringDecoder;
import unnamed.ThemeInitializer;

public class LWCalendarActivity extends ToolbarActivity {

    private void closeActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHandler.INSTANCE.onActivityResult(this, requestCode, resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageInitializer.init(this);
        ThemeInitializer.init(this);
        super.onCreate(savedInstanceState);

        ReportFragment fragment;

        Fragment f = getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("", ""));
        if (savedInstanceState == null || f == null) {
            fragment = ReportFragment.newInstance();
        } else {
            fragment = (ReportFragment) f;
        }

        FragmentHelper.addFragment(getSupportFragmentManager(), R.id.container, fragment, StringDecoder.decode("", ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lw_activity_calendar;
    }

    @Override
    public void setupToolbar() {
        getSupportActionBar().setTitle(getString(R.string.lw_t_report));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventLogger.logEvent(this, StringDecoder.decode("", ""));
            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                EventLogger.logEvent(this, StringDecoder.decode("", ""));
                closeActivity();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
