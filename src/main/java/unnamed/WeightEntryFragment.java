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

import androidx.lifecycle.Observer;

import calvavan.hipsworkout.bootyworkout.legworkouts.LWHistoryActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.setting.SettingReminderActivity;

public class WeightEntryFragment extends BmiInputFragment implements DialogInterface.OnDismissListener {

    private GoogleFitManager adManager;

    private ProgressDialog progressDialog;

    private boolean hasNoProfile() {
        return birthDateMillis <= 0 || profileGender == -1;
    }

    private void observeResult() {
        GoogleFitManager.Companion.getSyncResult().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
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
                        refreshResultCard();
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
        return !isAdded() || hostActivity == null;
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
        if (!isAdded()) {
            return;
        }
        if (hasNoProfile()) {
            showProfileDialog();
        }
        refreshResultCard();
    }

    public static WeightEntryFragment newInstance() {
        return new WeightEntryFragment();
    }

    public void openHistory() {
        if (isNotAttached()) {
            return;
        }
        startActivity(new Intent(hostActivity, LWHistoryActivity.class));
        hostActivity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onAddReminder() {
        if (!isAdded()) {
            return;
        }
        if (secondaryLabel.getVisibility() == View.VISIBLE) {
            openReminderSettings();
        } else {
            new FeedbackDialog().show(hostActivity, this);
        }
    }

    @Override
    public void onDestroy() {
        isNotAttached();
        dismissProgress();
        super.onDestroy();
    }

    @Override
    protected void onFeedback() {
        if (!isAdded()) {
            return;
        }
        FeedbackLauncher.open(hostActivity, "");
    }

    @Override
    protected void onHelp() {
        if (!isAdded()) {
            return;
        }
        EventLogger.log(getActivity(), StringDecoder.decode("", ""));
        showProgress();

        if (!unitSwitch.isChecked()) {
            try {
                boolean isPlayServiceAvailable = PermissionChecker.check(getActivity()) == 0;
                if(isPlayServiceAvailable ) {
                    if(adManager != null) {
                       adManager.connect(this);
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
        if (!isAdded()) {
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
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onInitSubclassListeners() {

    }

    @Override
    protected void onInitialized() {

    }

    @Override
    protected void onKgSelected() {
        if (!isAdded()) {
            return;
        }
        PrefsHelper.setWeightUnitValue(getActivity(), 1);
        heightUnitIndex = 0;
        weightUnit = 1;
    }

    @Override
    protected void onLbSelected() {
        if (!isAdded()) {
            return;
        }
        PrefsHelper.setWeightUnitValue(getActivity(), 0);
        heightUnitIndex = 3;
        weightUnit = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateHintText();
    }

    @Override
    protected String getPageName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void onConfirm(double newWeight, double newHeight) {
        if (!isAdded()) {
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

        if (ActivityResultHandler.INSTANCE.shouldShowPrompt(hostActivity, (float) newWeight, true)) {
            UiUtils.showThenRun(hostActivity, () -> {
                refreshAfterAd();
            });
        } else {
            if (!isAdded()) {
                return;
            }
            if (hasNoProfile()) {
                showProfileDialog();
            }
            refreshResultCard();
        }
    }

    @Override
    public void onHeightUnitChanged(int heightUnit) {
        if (!isAdded()) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isAdded()) {
            return;
        }
            new GoogleFitManager(getActivity()).onActivityResult(requestCode, resultCode);
            ActivityResultHandler.INSTANCE.onActivityResult(getActivity(), requestCode, resultCode);
            super.onActivityResult(requestCode, resultCode, data);
        
    }

    @Override
    public void onWeightUnitChanged(int weightUnit) {
        if (!isAdded()) {
            return;
        }
        super.onWeightUnitChanged(weightUnit);
        PrefsHelper.setWeightUnitValue(hostActivity, weightUnit);
    }

    @Override
    public void onProfileChanged(int gender, long birthDateMillis) {
        if (!isAdded()) {
            return;
        }
        PrefsHelper.setIntPref(hostActivity, StringDecoder.decode("", ""), gender);
        PrefsHelper.setLongPref(hostActivity, StringDecoder.decode("", ""), birthDateMillis);
        super.onProfileChanged(gender, birthDateMillis);
    }

    @Override
    protected void onInitSubclassViews() {
        if (!isAdded()) {
            return;
        }
        boolean isPlayServiceAvailable = PermissionChecker.check(hostActivity) == 0;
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
        if (!isAdded()) {
            return;
        }
        super.setupListeners();
        observeResult();

    }

    @Override
    protected void onInitSubclassData() {
        if (!isAdded()) {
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
    public void onCreate(Bundle bundle) {
        Context context = requireContext();
        ThemeInitializer.init(context);
        LanguageInitializer.init(context);
        super.onCreate(bundle);
    }

    protected boolean logSelection(int position) {
        if (isNotAttached()) {
            return false;
        }
        if (position >= 0) {
            if (optionGroup.getCheckedRadioButtonId() != -1) {
                EventLogger.logEvent(hostActivity, StringDecoder.decode("", "") + position, PrefsHelper.getCategoryPos(
                        getActivity()) + StringDecoder.decode("", "") + PrefsHelper.getLevelPos(getActivity()) + StringDecoder.decode("", "") + PrefsHelper.getDayPos(getActivity()));
            } else {
                EventLogger.logEvent(hostActivity, StringDecoder.decode("", "") + position, PrefsHelper.getCategoryPos(
                        getActivity()) + StringDecoder.decode("", "") +
                        PrefsHelper.getLevelPos(getActivity()) + StringDecoder.decode("", "") +
                        PrefsHelper.getDayPos(getActivity()));
            }
        } else {
            if (optionGroup.getCheckedRadioButtonId() != -1) {
                EventLogger.logEvent(hostActivity, StringDecoder.decode("", "") + Math.abs(position), PrefsHelper.getCategoryPos(
                        getActivity()) + StringDecoder.decode("", "") +
                        PrefsHelper.getLevelPos(getActivity()) + StringDecoder.decode("", "") +
                        PrefsHelper.getDayPos(getActivity()));
            } else {
                EventLogger.logEvent(hostActivity, StringDecoder.decode("", "") + Math.abs(position), PrefsHelper.getCategoryPos(
                        getActivity()) + StringDecoder.decode("", "") +
                        PrefsHelper.getLevelPos(getActivity()) + StringDecoder.decode("", "") + PrefsHelper.getDayPos(getActivity()));
            }
        }
        return true;
    }

    public boolean saveWeight() {
        if (!isAdded()) {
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
