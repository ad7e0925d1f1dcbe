package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AntiTamperGuard;
import unnamed.AppIntegrity;
import unnamed.ChoiceDialogBuilder;
import unnamed.PrefsHelper;

public class UnitActivity extends ToolbarActivity implements View.OnClickListener {

    private LinearLayout weightUnitLayout;
    private LinearLayout heightUnitLayout;
    private TextView weightUnitText;
    private TextView heightUnitText;

    private String heightUnitLabel() {
        return PrefsHelper.getHeightUnit(this) == 0 ? getString(2131755137).toLowerCase() : getString(2131755325).toLowerCase();
    }

    private String weightUnitLabel() {
        return PrefsHelper.getWeightUnit(this) == 0 ? getString(2131755353) : getString(2131755343);
    }

    public void updateViews() {
        weightUnitLayout.setOnClickListener(this);
        heightUnitLayout.setOnClickListener(this);

        weightUnitText.setText(weightUnitLabel());
        heightUnitText.setText(heightUnitLabel());
    }

    public void onClick(View view) {
        String[] items;
        int i = 1;
        if (view.getId() == R.id.ly_weight_unit) {
            items = new String[]{getString(2131755353).toLowerCase(), getString(2131755343).toLowerCase()};
            if (PrefsHelper.getWeightUnit(this) == 0) {
                i = 0;
            }
            new ChoiceDialogBuilder(this).setTitle(getString(2131755822)).setSingleChoiceItems(items, i, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0 || which == 1) {
                        PrefsHelper.setWeightUnit(UnitActivity.this, which);
                    }
                    dialog.dismiss();
                    weightUnitText.setText(weightUnitLabel());
                    updateViews();
                }
            }).show();
        } else if (view.getId() == R.id.ly_height_unit) {
            items = new String[]{getString(2131755137).toLowerCase(), getString(2131755325).toLowerCase()};
            if (PrefsHelper.getHeightUnit(this) == 0) {
                i = 0;
            }
            new ChoiceDialogBuilder(this).setTitle(getString(2131755316)).setSingleChoiceItems(items, i, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        PrefsHelper.setHeightUnit(UnitActivity.this, which);
                    } else if (which == 1) {
                        PrefsHelper.setHeightUnit(UnitActivity.this, 3);
                    }
                    dialog.dismiss();
                    heightUnitText.setText(heightUnitLabel());
                    updateViews();
                }
            }).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppIntegrity.verifySignature(this);
        AntiTamperGuard.check(this);
        super.onCreate(savedInstanceState);
        findViews();
        updateViews();
        setupToolbar();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unit;
    }

    public void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(2131755620));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void findViews() {
        weightUnitLayout = (LinearLayout) findViewById(R.id.ly_weight_unit);
        heightUnitLayout = (LinearLayout) findViewById(R.id.ly_height_unit);
        weightUnitText = (TextView) findViewById(R.id.tv_weight_unit);
        heightUnitText = (TextView) findViewById(R.id.tv_height_unit);
    }
}
