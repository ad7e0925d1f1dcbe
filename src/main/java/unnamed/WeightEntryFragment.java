package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import calvavan.hipsworkout.bootyworkout.legworkouts.LWHistoryActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.setting.SettingReminderActivity;

public class WeightEntryFragment extends BmiInputFragment implements DialogInterface.OnDismissListener {

    private GoogleFitManager adManager;

    private ProgressDialog progressDialog;

    private boolean hasNoProfile() {
        return birthDateMillis <= 0 || profileGender == -1;
    }

    private void observeResult() {
        GoogleFitManager.Companion.getResultData().h(this, new gy1<Integer>() {
            @Override
            public void a(Integer result) {
                if (isNotAttached()) {
                    return;
                }
                try {
                    dismissProgress();

                    if (result.intValue() == 0) {
                        PrefsHelper.setBooleanPref(hostActivity, StringDecoder.decode("", ""), true);
                        PrefsHelper.setBooleanPref(hostActivity, StringDecoder.decode("", ""), true);
                        unitSwitch.setChecked(true);
                        Toast.makeText(hostActivity.getApplicationContext(), hostActivity.getString(2131755161), Toast.LENGTH_SHORT).show();
                        UiUtils.refresh(hostActivity);
                        EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else if (result.intValue() == 1){
                        Toast.makeText(hostActivity.getApplicationContext(), hostActivity.getString(2131755160), Toast.LENGTH_SHORT).show();
                        EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else if(result.intValue() == 2) {
                        PrefsHelper.setBooleanPref(hostActivity, StringDecoder.decode("", ""), false);
                        PrefsHelper.setBooleanPref(hostActivity, StringDecoder.decode("", ""), false);
                        Toast.makeText(hostActivity.getApplicationContext(), hostActivity.getString(2131755203), Toast.LENGTH_SHORT).show();
                        unitSwitch.setChecked(false);
                        EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else if(result.intValue() == 3) {
                        EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        Toast.makeText(hostActivity.getApplicationContext(), hostActivity.getString(2131755202), Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean isNotAttached() {
        return !i0() || hostActivity == null;
    }

    private void openReminderSettings() {
        if (isNotAttached()) {
            return;
        }
        Intent intent = new Intent(hostActivity, SettingReminderActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 2049);
        intent.putExtra(StringDecoder.decode("", ""), false);
        hostActivity.startActivity(intent);
    }

    private void saveAndFinish() {
        if (saveWeight()) {
            openHistory();
        }
    }

    private void refreshAfterAd() {
        if (!i0()) {
            return;
        }
        if (hasNoProfile()) {
            showProfileDialog();
        }
        UiUtils.refresh(B());
    }

    public static WeightEntryFragment newInstance() {
        return new WeightEntryFragment();
    }

    public void openHistory() {
        if (isNotAttached()) {
            return;
        }
        P1(new Intent(hostActivity, LWHistoryActivity.class));
        hostActivity.finish();
    }

    @Override
    public View B0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.B0(inflater, container, savedInstanceState);
    }

    @Override
    protected void onAddReminder() {
        if (!i0()) {
            return;
        }
        if (secondaryLabel.getVisibility() == View.VISIBLE) {
            openReminderSettings();
        } else {
            new FeedbackDialog().show(hostActivity, this);
        }
    }

    @Override
    public void C0() {
        isNotAttached();
        super.C0();
    }

    @Override
    protected void onFeedback() {
        if (!i0()) {
            return;
        }
        FeedbackLauncher.open(hostActivity, "");
    }

    @Override
    protected void onHelp() {
        if (!i0()) {
            return;
        }
        EventLogger.log(B(), StringDecoder.decode("", ""));
        showProgress();

        if (!unitSwitch.isChecked()) {
            try {
                boolean isPlayServiceAvailable = PermissionChecker.checkPlayServices(B()) == 0;
                if(isPlayServiceAvailable ) {
                    if(adManager != null) {
                       adManager.startLogin(this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        } else {
            if(adManager != null) {
                adManager.disconnect();
            }
        }
    }

    @Override
    public void onNext() {
        if (!i0()) {
            return;
        }
        double editWeight = getWeight();
        float lastWeight = PrefsHelper.getLastInputWeight(hostActivity);
        // check if user update weight but not confirm
        if (Double.compare(editWeight, 0) > 0 && Math.abs(editWeight - lastWeight) > 0.001) {
            UiUtils.showThenRun(hostActivity, () -> saveAndFinish());
        } else {
            boolean isSuccessSaved = saveWeight();
            if (isSuccessSaved) {
                openHistory();
            }
        }
    }

    @Override
    public void N0() {
        super.N0();
    }

    @Override
    protected void onInitSubclassListeners() {

    }

    @Override
    protected void onInitialized() {

    }

    @Override
    protected void onKgSelected() {
        if (!i0()) {
            return;
        }
        PrefsHelper.setWeightUnitValue(B(), 1);
        heightUnitIndex = 0;
        weightUnit = 1;
    }

    @Override
    protected void onLbSelected() {
        if (!i0()) {
            return;
        }
        PrefsHelper.setWeightUnitValue(B(), 0);
        heightUnitIndex = 3;
        weightUnit = 0;
    }

    @Override
    public void S0() {
        super.S0();
        updateHintText();
    }

    @Override
    protected String getPageName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void onConfirm(double newWeight, double newHeight) {
        if (!i0()) {
            return;
        }
        super.onConfirm(newWeight, newHeight);
        if (Double.compare(newWeight, 0) > 0) {
            PrefsHelper.setLastInputWeight(hostActivity, (float) newWeight);
        }
        if (Double.compare(newHeight, 0) > 0) {
            PrefsHelper.setLastInputHeight(hostActivity, (float) newHeight);
        }
        long date = DateUtil.getDayStart(System.currentTimeMillis());
        BmiCalculator.saveRecord(hostActivity, date, newWeight, newHeight);
        PrefsHelper.setLongPref(hostActivity, StringDecoder.decode("", ""), System.currentTimeMillis());

        if (ActivityResultHandler.Companion.shouldShowPrompt(hostActivity, (float) newWeight, true)) {
            UiUtils.showThenRun(hostActivity, () -> {
                refreshAfterAd();
            });
        } else {
            if (!i0()) {
                return;
            }
            if (hasNoProfile()) {
                showProfileDialog();
            }
            UiUtils.refresh(B());
        }
    }

    @Override
    public void onHeightUnitChanged(int heightUnit) {
        if (!i0()) {
            return;
        }
        super.onHeightUnitChanged(heightUnit);
        PrefsHelper.setHeightUnit(hostActivity, heightUnit);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        updateHintText();
    }

    public void dismissProgress(){
        try {
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void s0(int requestCode, int resultCode, Intent data) {
        if (!i0()) {
            return;
        }
            new GoogleFitManager(B()).onActivityResult(requestCode, resultCode);
            ActivityResultHandler.Companion.onActivityResult(B(), requestCode, resultCode);
            super.s0(requestCode, resultCode, data);
        
    }

    @Override
    public void onWeightUnitChanged(int weightUnit) {
        if (!i0()) {
            return;
        }
        super.onWeightUnitChanged(weightUnit);
        PrefsHelper.setWeightUnitValue(hostActivity, weightUnit);
    }

    @Override
    public void onProfileChanged(int gender, long birthDateMillis) {
        if (!i0()) {
            return;
        }
        PrefsHelper.setIntPref(hostActivity, StringDecoder.decode("", ""), gender);
        PrefsHelper.setLongPref(hostActivity, StringDecoder.decode("", ""), birthDateMillis);
        super.onProfileChanged(gender, birthDateMillis);
    }

    @Override
    protected void onInitSubclassViews() {
        if (!i0()) {
            return;
        }
        boolean isPlayServiceAvailable = PermissionChecker.checkPlayServices(hostActivity) == 0;
        if (isPlayServiceAvailable) {
            helpView.setVisibility(View.VISIBLE);

            adManager = new GoogleFitManager(hostActivity);
            if (!PrefsHelper.getBooleanPref(hostActivity, StringDecoder.decode("", ""), false)) {
                unitSwitch.setChecked(false);
            } else {
                unitSwitch.setChecked(true);
            }
        } else {
            helpView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setupListeners() {
        if (!i0()) {
            return;
        }
        super.setupListeners();
        observeResult();

    }

    @Override
    protected void onInitSubclassData() {
        if (!i0()) {
            return;
        }
        savedWeight = BmiCalculator.getLatestWeight(hostActivity);
        weightUnit = PrefsHelper.getWeightUnit(hostActivity);

        savedHeight = PrefsHelper.getLastInputHeight(hostActivity);
        heightUnitIndex = PrefsHelper.getHeightUnit(hostActivity);

        profileGender = PrefsHelper.getIntPref(hostActivity, StringDecoder.decode("", ""), 2);
        birthDateMillis = PrefsHelper.getLongPref(hostActivity, StringDecoder.decode("", ""), 0L);
    }

    public  void updateHintText() {
        if (isNotAttached()) {
            return;
        }
        String hint = ReminderScheduler.getInstance().getScheduleSummary(hostActivity);
        if(!TextUtils.isEmpty(hint)) {
            secondaryLabel.setText(hint);
            secondaryLabel.setVisibility(View.VISIBLE);
            primaryLabel.setVisibility(View.VISIBLE);
        } else {
            secondaryLabel.setVisibility(View.INVISIBLE);
            primaryLabel.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void x0(Bundle bundle) {
        Context context = x1();
        ContextInitializer.init(context);
        EarlyInitializer.init(context);
        super.x0(bundle);
    }

    protected boolean logSelection(int position) {
        if (isNotAttached()) {
            return false;
        }
        if (position >= 0) {
            if (optionGroup.getCheckedRadioButtonId() != -1) {
                EventLogger.logEvent(hostActivity, StringDecoder.decode("", "") + position, PrefsHelper.getCategoryPos(
                        B()) + StringDecoder.decode("", "") + PrefsHelper.getLevelPos(B()) + StringDecoder.decode("", "") + PrefsHelper.getDayPos(B()));
            } else {
                EventLogger.logEvent(hostActivity, StringDecoder.decode("", "") + position, PrefsHelper.getCategoryPos(
                        B()) + StringDecoder.decode("", "") +
                        PrefsHelper.getLevelPos(B()) + StringDecoder.decode("", "") +
                        PrefsHelper.getDayPos(B()));
            }
        } else {
            if (optionGroup.getCheckedRadioButtonId() != -1) {
                EventLogger.logEvent(hostActivity, StringDecoder.decode("", "") + Math.abs(position), PrefsHelper.getCategoryPos(
                        B()) + StringDecoder.decode("", "") +
                        PrefsHelper.getLevelPos(B()) + StringDecoder.decode("", "") +
                        PrefsHelper.getDayPos(B()));
            } else {
                EventLogger.logEvent(hostActivity, StringDecoder.decode("", "") + Math.abs(position), PrefsHelper.getCategoryPos(
                        B()) + StringDecoder.decode("", "") +
                        PrefsHelper.getLevelPos(B()) + StringDecoder.decode("", "") + PrefsHelper.getDayPos(B()));
            }
        }
        return true;
    }

    public boolean saveWeight() {
        if (!i0()) {
            return false;
        }
        PrefsHelper.setWeightUnitValue(hostActivity, weightUnit);
        double newWeight = getWeight();
        if (Double.compare(newWeight, 0) > 0 && (Double.compare(newWeight, 44.09) < 0
                || Double.compare(newWeight, 2200.0) > 0)) {
            Toast.makeText(hostActivity.getApplicationContext(), 2131755588,
                    Toast.LENGTH_SHORT).show();
            EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return false;
        }

        double newHeight = getSavedHeight();

        if (Double.compare(newWeight, 0) > 0) {
            if (Double.compare(newWeight, savedWeight) != 0) {
                EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            PrefsHelper.setLastInputWeight(hostActivity, (float) newWeight);
            savedWeight = PrefsHelper.getLastInputWeight(hostActivity);
        }

        long date = DateUtil.getDayStart(System.currentTimeMillis());

        BmiCalculator.saveRecord(hostActivity, date, newWeight, newHeight);

        final int checkedOption = radioIdToIndex(optionGroup.getCheckedRadioButtonId());
        if (checkedOption != -1) {
            EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + checkedOption + " " + PrefsHelper.getLevelPos(
                            hostActivity) + StringDecoder.decode("", "") + PrefsHelper.getDayPos(hostActivity));
        } else {
            EventLogger.logEvent(hostActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        logSelection(checkedOption);
        return true;
    }

    protected void showProgress() {
        if (isNotAttached()) {
            return;
        }
        dismissProgress();
        progressDialog = ProgressDialog.show(hostActivity, null,
                hostActivity.getString(2131755375));
        progressDialog.setCancelable(true);
    }

}
