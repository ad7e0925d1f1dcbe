package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import unnamed.SignatureChecker2;
import unnamed.SignatureVerifier;
import unnamed.SettingsFragment;
import unnamed.FragmentHelper;
import unnamed.StringDecoder;
import unnamed.ActivityHolder;

/**
 * 设置页面
 */

public class SettingActivity extends ToolbarActivity {

    public static final String EXTRA_KEY = StringDecoder.decode("", "");


    private void navigateToIndex() {
        Intent intent = new Intent(SettingActivity.this, IndexActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(2131755622));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        SignatureChecker2.verify(this);
        SignatureVerifier.verify(this);

        super.onCreate(savedInstanceState);


        ActivityHolder.getInstance().activity = this;

        SettingsFragment settingsFragment;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                StringDecoder.decode("", ""));
        if (savedInstanceState != null && fragment != null) {
            settingsFragment = (SettingsFragment) fragment;
        } else {
            settingsFragment = SettingsFragment.newInstance();
        }
        FragmentHelper.replaceFragment(getSupportFragmentManager(), R.id.container, settingsFragment,
                StringDecoder.decode("", ""));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onResume() {
        if (adLayout != null) {
            adLayout.removeAllViews();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        ActivityHolder.getInstance().activity = null;
        super.onDestroy();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateToIndex();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                navigateToIndex();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


}
