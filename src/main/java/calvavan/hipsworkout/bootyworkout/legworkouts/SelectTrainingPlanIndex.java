package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import unnamed.EventLogger;
import unnamed.PrefsHelper;
import unnamed.ResourceInit;
import unnamed.SignatureVerifier;
import unnamed.StringDecoder;

public class SelectTrainingPlanIndex extends ToolbarActivity implements View.OnClickListener {


    private CardView biggerCard, tighterCard;
    private ImageView backButton;
    private ImageView biggerCheck, tighterCheck;
    private LinearLayout nextLayout;

    private void navigateToIndex() {
        Intent intent = new Intent(this, IndexActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        startActivity(intent);
        finish();
    }

    /**
     * 刷选择计划checkbutton状态
     */
    private void updateCheckState(int index) {
        PrefsHelper.putInt(this, StringDecoder.decode("", ""), index);
        switch (index) {
            case 0:
                tighterCheck.setImageResource(R.drawable.ic_checked);
                biggerCheck.setImageResource(R.drawable.ic_unchecked);
                break;
            case 1:
                biggerCheck.setImageResource(R.drawable.ic_checked);
                tighterCheck.setImageResource(R.drawable.ic_unchecked);
                break;
        }
    }

    private void bindViews() {
        biggerCard = (CardView) findViewById(R.id.ly_bigger);
        tighterCard = (CardView) findViewById(R.id.ly_tighter);
        backButton = (ImageView) findViewById(R.id.iv_back);
        biggerCheck = (ImageView) findViewById(R.id.iv_check_bigger);
        tighterCheck = (ImageView) findViewById(R.id.iv_check_tighter);
        nextLayout = (LinearLayout) findViewById(R.id.ly_next);
    }

    private void setupListeners() {
        biggerCard.setOnClickListener(this);
        tighterCard.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        updateCheckState(PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_training_plan_index;
    }

    @Override
    protected void setupToolbar() {

    }

    private void navigateToSetRemind() {
        Intent intent = new Intent(SelectTrainingPlanIndex.this, SetRemindActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_bigger:
                EventLogger.log(SelectTrainingPlanIndex.this, StringDecoder.decode("", ""));
                updateCheckState(1);
                break;
            case R.id.ly_tighter:
                EventLogger.log(SelectTrainingPlanIndex.this, StringDecoder.decode("", ""));


                updateCheckState(0);
                break;
            case R.id.ly_next:
                EventLogger.log(SelectTrainingPlanIndex.this, StringDecoder.decode("", ""));
                navigateToSetRemind();
                break;
            case R.id.iv_back:
                EventLogger.log(SelectTrainingPlanIndex.this, StringDecoder.decode("", ""));
                navigateToSetRemind();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SignatureVerifier.verify(this);
        ResourceInit.verify(this);
        super.onCreate(savedInstanceState);

        bindViews();
        setupListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                navigateToIndex();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
