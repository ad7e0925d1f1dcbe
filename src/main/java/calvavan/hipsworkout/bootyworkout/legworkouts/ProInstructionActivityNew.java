package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import unnamed.AdHelper;
import unnamed.ChoiceDialogBuilder;
import unnamed.EventLogger;
import unnamed.FontHelper;
import unnamed.LocaleUtils2;
import unnamed.NetworkUtils;
import unnamed.PrefsHelper;
import unnamed.ProStatus;
import unnamed.PurchaseHelper;
import unnamed.RemoteConfig;
import unnamed.StringDecoder;
import unnamed.ThemeHelper;
import unnamed.TimeFormatter;
import unnamed.WorkoutPlan;

public class ProInstructionActivityNew extends ToolbarActivity implements View.OnClickListener {

    private int planType;
    private int fallbackType;

    private RelativeLayout yearLayout, monthLayout;

    private TextView cancelAnytimeText,startText;
    private  boolean isProUser = false;
    private  boolean isEnglish = false;
    private boolean isFirstTime = true;
    private boolean isPlanAvailable = true;

    private  LinearLayout startLayout;
    private final int monthPlan=0, yearPlan=1;

    private int selectedPlan = 0;

    private ImageView monthIcon,yearIcon;
    private TextView mealText,iapDetailText,yearTitle,yearDes,monthTitle,monthDes, trialTitle, trialDes;
    private Button laterButton;

    public static final String EXTRA_TYPE= StringDecoder.decode("","");
    public static final String EXTRA_SUB_TYPE= StringDecoder.decode("","");

    public static void launch(Activity activity, int type){
        Intent intent = new Intent(activity, ProInstructionActivityNew.class);
        intent.putExtra(EXTRA_TYPE,type);
        activity.startActivity(intent);
    }

    public static void launchWithSubType(Activity activity, int type,int subType){
        Intent intent = new Intent(activity, ProInstructionActivityNew.class);
        intent.putExtra(EXTRA_TYPE,type);
        intent.putExtra(EXTRA_SUB_TYPE,subType);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ly_start:
                if(selectedPlan==monthPlan){
                    startMonthPurchase();
                }else {
                    startYearPurchase();
                }
                break;
            case R.id.btn_later:
                handleBack();
                break;
            case R.id.ly_month:
                selectedPlan=monthPlan;
                refreshSelection();
                break;
            case R.id.ly_year:
                selectedPlan=yearPlan;
                refreshSelection();
                break;
        }
    }

    private void handleBack() {
        if(planType == 0 || planType==7){
            ProPlanInstructionActivity.launch(this);
            finish();
        } else {
            finish();
        }
    }

    private void refreshSelection() {
        if (isMonthSelected()) {
            applyMonthStyle();
            if(isProUser && isEnglish) {
                if (!isFirstTime && isPlanAvailable) {
                    startText.setText(buildPriceText());

                } else {
                    startText.setText(getString(R.string.iap_start,
                            PrefsHelper.getPriceText(this, StringDecoder.decode("",""), StringDecoder.decode("",""))));
                }
            }
        } else {
            applyYearStyle();
            if(isProUser && isEnglish) {
                if (!isFirstTime && isPlanAvailable) {
                    startText.setText(buildPriceText());
                } else {
                    startText.setText(getString(R.string.iap_start_year,
                            PrefsHelper.getPriceText(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""))));
                }

            }
        }
    }

    private String buildPriceText() {
        if (isMonthSelected()) {
            return getString(R.string.iap_trial,
                    PrefsHelper.getPriceText(this, StringDecoder.decode("",""), StringDecoder.decode("","")));
        } else {
            return getString(R.string.iap_trial_year,
                    PrefsHelper.getPriceText(this, StringDecoder.decode("",""), StringDecoder.decode("","")));
        }
    }

    private boolean isMonthSelected() {
        return selectedPlan == monthPlan;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isProUser = ProStatus.isPro(this);
        isEnglish = LocaleUtils2.isEnglishLocale(this);
        isFirstTime = PrefsHelper.isFirstTime(this);
        isPlanAvailable = PurchaseHelper.isNotPurchased();
        ThemeHelper.apply(this);
        FontHelper.apply(this);
        super.onCreate(savedInstanceState);

        bindViews();
        setupContent();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupToolbar() {

    }
    @Override
    protected int getLayoutId() {
        if(isEnglish) {
            return R.layout.activity_proinstruction_new_en;
        } else {
            return R.layout.activity_proinstruction_new;
        }

    }

    public void bindViews() {
        trialTitle = findViewById(R.id.tv_trial_title);
        trialDes = findViewById(R.id.tv_trial_des);
        yearTitle = findViewById(R.id.tv_year_title);
        yearDes = findViewById(R.id.tv_year_des);
        monthTitle = findViewById(R.id.tv_month_title);
        monthDes = findViewById(R.id.tv_month_des);

        laterButton=(Button)findViewById(R.id.btn_later);

        monthIcon = findViewById(R.id.iv_month);
        yearIcon = findViewById(R.id.iv_year);

        startLayout = findViewById(R.id.ly_start);

        monthLayout = findViewById(R.id.ly_month);
        yearLayout = findViewById(R.id.ly_year);

        mealText = findViewById(R.id.tv_meal);

        cancelAnytimeText = findViewById(R.id.tv_cancel_anytime);

        startText =  findViewById(R.id.tv_start);

        iapDetailText = findViewById(R.id.tv_iap_detail);

    }

    public void setupContent() {
        refreshSelection();
        planType = getIntent().getIntExtra(EXTRA_TYPE,0);
        EventLogger.logEvent(this, StringDecoder.decode("",""), StringDecoder.decode("","") + planType);
        fallbackType = getIntent().getIntExtra(EXTRA_SUB_TYPE, -1);

        TimeFormatter.setLightStatusBar(this,false);

        monthLayout.setOnClickListener(this);
        yearLayout.setOnClickListener(this);

        laterButton.setOnClickListener(this);

        startLayout.setOnClickListener(this);

        trialDes.setText(getString(R.string.iap_trial,
                PrefsHelper.getPriceText(this, StringDecoder.decode("",""), StringDecoder.decode("",""))));

        yearDes.setText(getString(R.string.instruction_monthly_pro,
                PrefsHelper.getPriceText(this, StringDecoder.decode("",""), StringDecoder.decode("",""))));

        monthTitle.setText(getString(R.string.iap_trial_start_title));
        monthDes.setText(getString(R.string.iap_trial_start,
                PrefsHelper.getPriceText(this, StringDecoder.decode("",""), StringDecoder.decode("",""))));

        if(!isEnglish){
            iapDetailText.setVisibility(View.GONE);
            mealText.setVisibility(View.GONE);
        } else {
            iapDetailText.setVisibility(View.VISIBLE);
            mealText.setVisibility(View.VISIBLE);
        }

        if(isEnglish && isProUser) {
            yearTitle.setText(getString(R.string.iap_start_year, PrefsHelper.getPriceText(this, StringDecoder.decode("",""), StringDecoder.decode("",""))));
            monthTitle.setText(getString(R.string.iap_start, PrefsHelper.getPriceText(this, StringDecoder.decode("",""), StringDecoder.decode("",""))));
            cancelAnytimeText.setText(getString(R.string.iap_cancel_info_new));
            trialDes.setVisibility(View.GONE);
            if(!isFirstTime && isPlanAvailable) {
                monthDes.setText(getString(R.string.pro_cancel_anytime));
                yearDes.setText(getString(R.string.pro_cancel_anytime));
                trialTitle.setVisibility(View.GONE);
                monthTitle.setVisibility(View.VISIBLE);
                monthDes.setVisibility(View.VISIBLE);
                startText.setText(buildPriceText());
            }
            else {
                monthDes.setText(getString(R.string.iap_trial_start_title));

                yearDes.setText(getString(R.string.iap_desc_main_new));
                startText.setText(getString(R.string.iap_start, PrefsHelper.getPriceText(this, StringDecoder.decode("",""), StringDecoder.decode("",""))));
                cancelAnytimeText.setVisibility(View.GONE);
                trialTitle.setText(getString(R.string.iap_start, PrefsHelper.getPriceText(this, StringDecoder.decode("",""), StringDecoder.decode("",""))));
            }
        }

        if(!isFirstTime && isPlanAvailable){
            trialTitle.setVisibility(View.VISIBLE);
            trialDes.setVisibility(View.VISIBLE);
            cancelAnytimeText.setVisibility(View.VISIBLE);
            monthTitle.setVisibility(View.GONE);
            monthDes.setVisibility(View.GONE);
        }
        else {
            trialTitle.setVisibility(View.GONE);
            trialDes.setVisibility(View.GONE);
            cancelAnytimeText.setVisibility(View.GONE);
            monthTitle.setVisibility(View.VISIBLE);
            monthDes.setVisibility(View.VISIBLE);
        }
        if(isProUser && isEnglish){
            trialDes.setVisibility(View.GONE);
            trialTitle.setVisibility(View.GONE);
            monthTitle.setVisibility(View.VISIBLE);
            monthDes.setVisibility(View.VISIBLE);
        }
    }

    public void showPurchaseDialog() {

        try {
            final AlertDialog.Builder builder = new ChoiceDialogBuilder(this);
            builder.setTitle(R.string.instruction_unavaliable);
            builder.setMessage(R.string.instruction_payment_unavaliable);
            builder.setPositiveButton(R.string.instruction_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builder.setNegativeButton(R.string.iap_terms, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builder.create();
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public void startMonthPurchase() {
        EventLogger.logEvent(this, StringDecoder.decode("",""), StringDecoder.decode("",""));
        if (isNetworkAvailable()) {
            if(RemoteConfig.getInstance().isEnabled(this)){
                PurchaseHelper.purchaseProduct(this,StringDecoder.decode("",""),() -> onMonthSuccess(),() -> onMonthFailure());
            } else {
                showErrorDialog();
            }

        }
    }

    private Unit onMonthSuccess() {
            navigateNext();
        return null;
    }
    private Unit onMonthFailure() {
        showPurchaseDialog();
        return null;
    }

    public void startYearPurchase() {
        EventLogger.logEvent(this, StringDecoder.decode("",""), StringDecoder.decode("",""));
        if (isNetworkAvailable()) {
            if(RemoteConfig.getInstance().isEnabled(this)){
                PurchaseHelper.purchaseProduct(this,StringDecoder.decode("",""),() -> onYearSuccess(),() -> onYearFailure());
            } else {
                showErrorDialog();
            }

        }
    }

    private Unit onYearSuccess() {
            navigateNext();
        return null;
    }
    private Unit onYearFailure() {
        showPurchaseDialog();
        return null;
    }

    private void applyMonthStyle(){
        monthLayout.setBackgroundResource(R.drawable.bg_btn_round_empty_colored_ripple);
        trialTitle.setTextColor(getResources().getColor(R.color.colorAccent));
        monthTitle.setTextColor(getResources().getColor(R.color.colorAccent));
        monthDes.setTextColor(getResources().getColor(R.color.colorAccent));
        monthIcon.setVisibility(View.VISIBLE);

        yearLayout.setBackgroundResource(R.drawable.bg_btn_round_empty_gray_ripple);
        yearTitle.setTextColor(getResources().getColor(R.color.black_4a_50));
        yearDes.setTextColor(getResources().getColor(R.color.black_4a_50));
        yearIcon.setVisibility(View.GONE);
        trialDes.setText(buildPriceText());
    }

    private void applyYearStyle(){
        monthLayout.setBackgroundResource(R.drawable.bg_btn_round_empty_gray_ripple);
        trialTitle.setTextColor(getResources().getColor(R.color.black_4a_50));
        monthTitle.setTextColor(getResources().getColor(R.color.black_4a_50));
        monthDes.setTextColor(getResources().getColor(R.color.black_4a_50));
        monthIcon.setVisibility(View.GONE);

        yearLayout.setBackgroundResource(R.drawable.bg_btn_round_empty_colored_ripple);
        yearTitle.setTextColor(getResources().getColor(R.color.colorAccent));
        yearDes.setTextColor(getResources().getColor(R.color.colorAccent));
        yearIcon.setVisibility(View.VISIBLE);
        trialDes.setText(buildPriceText());
    }

    public boolean isNetworkAvailable() {
        if (!NetworkUtils.isAnyNetworkConnected(this)) {
            try {
                final AlertDialog.Builder builder = new ChoiceDialogBuilder(this);
                builder.setMessage(R.string.network_unavaliable);
                builder.setPositiveButton(R.string.instruction_ok, null);
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    private void navigateNext() {
        EventLogger.logEvent(this, StringDecoder.decode("",""), StringDecoder.decode("","") + planType);
        AdHelper.getInstance(this).pendingAd = true;

        // Types 3 and 6 only close; 0 and 7 open the instructions, the rest go to the index screen.
        if (planType == 3 || planType == 6) {
            finish();
            return;
        } else if (planType == 4) {
            PrefsHelper.saveSelectedType(this, 4);
        }

        if (planType == 0 || planType == 7) {
            if (fallbackType != -1) {
                PrefsHelper.saveSelectedType(this, fallbackType);
            }
            // the plan and day picked on the plans tab
            InstructionActivity.launch(this, WorkoutPlan.load(this, PrefsHelper.getLevelPos(this), PrefsHelper.getDayPos(this)));
            finish();
            return;
        }

        Intent intent = new Intent(this, IndexActivity.class);
        if (planType == 2) {
            intent.putExtra(StringDecoder.decode("",""), 3);
        } else if (planType == 1 || planType == 5) {
            intent.putExtra(StringDecoder.decode("",""), 1);
        }
        startActivity(intent);
    }
    private void showErrorDialog() {
        try {
            final AlertDialog.Builder builder = new ChoiceDialogBuilder(this);
            builder.setMessage(R.string.instruction_error);
            builder.setPositiveButton(R.string.instruction_ok, null);
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
