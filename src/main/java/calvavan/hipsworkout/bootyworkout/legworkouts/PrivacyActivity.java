package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import unnamed.AgreementHelper;
import unnamed.MessageUtil;
import unnamed.StringDecoder;

public final class PrivacyActivity extends ToolbarActivity {

    private static final void onPersonalizedAdsClick(PrivacyActivity privacyActivity, View view) {
        AgreementHelper.INSTANCE.showMessage(privacyActivity, privacyActivity.findViewById(R.id.parent_cl).getHeight(), false);
    }

    private static final void onPersonalDataClick(PrivacyActivity privacyActivity, View view) {
        MessageUtil.showDialog(privacyActivity, privacyActivity.getString(R.string.lw_personal_data), -14933716, StringDecoder.decode("", ""));
    }

    @Override
    protected void setupToolbar() {
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setTitle(getString(R.string.lw_help_privacy_policy));
            ActionBar supportActionBar2 = getSupportActionBar();
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    private final void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bindClickListeners();
        if (bundle != null) {
            AgreementHelper.INSTANCE.checkWithProgress(this);
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == 4) {
            finishActivity();
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            finishActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private final void bindClickListeners() {
        findViewById(R.id.rl_personal_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyActivity.onPersonalDataClick(PrivacyActivity.this, view);
            }
        });
        findViewById(R.id.rl_personalized_ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyActivity.onPersonalizedAdsClick(PrivacyActivity.this, view);
            }
        });
    }
}
