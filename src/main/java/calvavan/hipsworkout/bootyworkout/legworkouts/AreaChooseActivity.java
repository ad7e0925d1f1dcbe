package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.EventLogger;
import unnamed.PrefsHelper;
import unnamed.SignatureChecker;
import unnamed.StringDecoder;
import unnamed.ActivityHelper;

public class AreaChooseActivity extends ToolbarActivity {
    Button finishButton;
    TextView chooseAbsView;
    TextView chooseArmView;
    TextView chooseButtView;
    TextView chooseThighView;
    TextView unchooseAbsView;
    TextView unchooseArmView;
    TextView unchooseButtView;
    TextView unchooseThighView;
    Guideline absPositionGuide;

    private final int goalRequestCode = 10;

    private void bindViews() {
        finishButton = (Button) findViewById(R.id.btn_finish);
        chooseAbsView = (TextView) findViewById(R.id.btn_choose_abs);
        chooseArmView = (TextView) findViewById(R.id.btn_choose_arm);
        chooseButtView = (TextView) findViewById(R.id.btn_choose_butt);
        chooseThighView = (TextView) findViewById(R.id.btn_choose_thigh);
        unchooseAbsView = (TextView) findViewById(R.id.btn_unchoose_abs);
        unchooseArmView = (TextView) findViewById(R.id.btn_unchoose_arm);
        unchooseButtView = (TextView) findViewById(R.id.btn_unchoose_butt);
        unchooseThighView = (TextView) findViewById(R.id.btn_unchoose_thigh);
        chooseAbsView.setOnClickListener(clickListener);
        chooseArmView.setOnClickListener(clickListener);
        chooseButtView.setOnClickListener(clickListener);
        chooseThighView.setOnClickListener(clickListener);
        unchooseAbsView.setOnClickListener(clickListener);
        unchooseArmView.setOnClickListener(clickListener);
        unchooseButtView.setOnClickListener(clickListener);
        unchooseThighView.setOnClickListener(clickListener);

        absPositionGuide = (Guideline) findViewById(R.id.position_abs_x);

    }

    private void setupLayout() {
        try {
            String country = getResources().getConfiguration().locale.getLanguage();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) absPositionGuide.getLayoutParams();
            if (country.equals(StringDecoder.decode("", "")) || country.equals(StringDecoder.decode("", "")) || country.equals(StringDecoder.decode("", "")) || country.equals(StringDecoder.decode("", ""))) {
                layoutParams.guidePercent = 0.5f;
            } else if (country.equals(StringDecoder.decode("", "")) || country.equals(StringDecoder.decode("", "")) || country.equals(StringDecoder.decode("", "")) || country.equals(StringDecoder.decode("", "")) || country.equals(StringDecoder.decode("", ""))) {
                layoutParams.guidePercent = 0.45f;
            } else if (country.equals(StringDecoder.decode("", ""))) {
                layoutParams.guidePercent = 0.4f;
            } else {
                layoutParams.guidePercent = 0.35f;
            }
            absPositionGuide.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.putBoolean(AreaChooseActivity.this, StringDecoder.decode("", ""), true);
                Intent intent = new Intent(AreaChooseActivity.this, SetGoalActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), 1);
                startActivityForResult(intent, goalRequestCode);
            }
        });

        PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), false);
        PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), false);
        PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), false);
        PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), false);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String eventName = null;
            switch (v.getId()) {
                case R.id.btn_unchoose_abs:
                    eventName = StringDecoder.decode("", "");
                    unchooseAbsView.setVisibility(View.GONE);
                    chooseAbsView.setVisibility(View.VISIBLE);
                    PrefsHelper.putBoolean(AreaChooseActivity.this, StringDecoder.decode("", ""), true);
                    break;
                case R.id.btn_unchoose_arm:
                    eventName = StringDecoder.decode("", "");
                    unchooseArmView.setVisibility(View.GONE);
                    chooseArmView.setVisibility(View.VISIBLE);
                    PrefsHelper.putBoolean(AreaChooseActivity.this, StringDecoder.decode("", ""), true);
                    break;
                case R.id.btn_unchoose_butt:
                    eventName = StringDecoder.decode("", "");
                    unchooseButtView.setVisibility(View.GONE);
                    chooseButtView.setVisibility(View.VISIBLE);
                    PrefsHelper.putBoolean(AreaChooseActivity.this, StringDecoder.decode("", ""), true);
                    break;
                case R.id.btn_unchoose_thigh:
                    eventName = StringDecoder.decode("", "");
                    unchooseThighView.setVisibility(View.GONE);
                    chooseThighView.setVisibility(View.VISIBLE);
                    PrefsHelper.putBoolean(AreaChooseActivity.this, StringDecoder.decode("", ""), true);
                    break;

                case R.id.btn_choose_abs:
                    eventName = StringDecoder.decode("", "");
                    chooseAbsView.setVisibility(View.GONE);
                    unchooseAbsView.setVisibility(View.VISIBLE);
                    PrefsHelper.putBoolean(AreaChooseActivity.this, StringDecoder.decode("", ""), false);
                    break;
                case R.id.btn_choose_arm:
                    eventName = StringDecoder.decode("", "");
                    chooseArmView.setVisibility(View.GONE);
                    unchooseArmView.setVisibility(View.VISIBLE);
                    PrefsHelper.putBoolean(AreaChooseActivity.this, StringDecoder.decode("", ""), false);
                    break;
                case R.id.btn_choose_butt:
                    eventName = StringDecoder.decode("", "");
                    chooseButtView.setVisibility(View.GONE);
                    unchooseButtView.setVisibility(View.VISIBLE);
                    PrefsHelper.putBoolean(AreaChooseActivity.this, StringDecoder.decode("", ""), false);
                    break;
                case R.id.btn_choose_thigh:
                    eventName = StringDecoder.decode("", "");
                    chooseThighView.setVisibility(View.GONE);
                    unchooseThighView.setVisibility(View.VISIBLE);
                    PrefsHelper.putBoolean(AreaChooseActivity.this, StringDecoder.decode("", ""), false);
                    break;

            }
            if (!TextUtils.isEmpty(eventName)) {
                EventLogger.logEvent(AreaChooseActivity.this, StringDecoder.decode("", ""), eventName);
            }
        }
    };

    @Override
    protected void setupToolbar() {

    }

    @Override
    protected String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == goalRequestCode) {
            if (resultCode == SetGoalActivity.resultCode) {
                Intent i = new Intent(this, IndexActivity.class);
                i.putExtra(StringDecoder.decode("", ""), true);
                startActivity(i);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SignatureChecker.verify(this);
        ActivityHelper.init(this);
        super.onCreate(savedInstanceState);

        bindViews();
        setupLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_choose;
    }

}
