package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import calvavan.hipsworkout.bootyworkout.legworkouts.InstructionActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.ProInstructionActivityNew;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FragmentFlowManager {
    private static FragmentFlowManager instance;

    public static final String eventCategory = StringDecoder.decode("", "");

    private Callback callback;
    private UnlockDialog dialogFragment;
    private WeakReference<Fragment> fragmentRef;
    public int requestCode = 0;
    public boolean enabled = false;
    public boolean started = false;
    public boolean dismissed = false;

    private Activity getActivity() {
        Fragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            return fragment.requireActivity();
        }
        return null;
    }

    public static FragmentFlowManager getInstance() {
        if (instance == null) instance = new FragmentFlowManager();
        if (instance.callback == null) instance.createCallback();
        return instance;
    }

    public static FragmentFlowManager getInstanceFor(Fragment fragment) {
        if (instance == null) instance = new FragmentFlowManager();
        instance.setFragment(fragment);
        if (instance.callback == null) instance.createCallback();
        return instance;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""));
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }

    private void showRatingPrompt() {
        Activity activity = getActivity();
        if (activity == null) return;

        BackupAdManager.getInstance()
                .setCallback(new BackupAdCallback() {
                    @Override
                    public void onClosed() {
                        if (FragmentFlowManager.this.callback != null) {
                            FragmentFlowManager.this.callback.onCompleted();
                        }
                    }

                    @Override
                    public void onRewarded() {
                        Notifier.sendEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        if (FragmentFlowManager.this.callback != null) {
                            FragmentFlowManager.this.callback.onResult(true, false);
                        }
                    }

                    @Override
                    public void onFailed() {
                        Notifier.sendEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        if (FragmentFlowManager.this.callback != null) {
                            FragmentFlowManager.this.callback.onResult(false, false);
                        }
                    }
                });
        BackupAdManager.getInstance().load(activity);
    }

    private void setFragment(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    private void createCallback() {
        callback =
                new Callback() {
                    @Override
                    public void onResult(boolean isGoPro, boolean fromShowRating) {
                        Fragment fragment = fragmentRef.get();
                        if (fragment == null || !fragment.isAdded()) {
                            return;
                        }
                        Activity activity = getActivity();
                        if (activity == null) return;
                        if (!enabled) return;
                        if (dismissed) return;
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                        if (isGoPro) {
                            FragmentFlowManager.this.openInstructionActivity(fragment, 0);
                        } else {
                            reset();

                            if (AdConfig.hasAppAd(activity)) {
                                AdHelper.getInstance(activity).unlockedLevels.put(requestCode, true);
                                FragmentFlowManager.this.openInstructionActivity(fragment, 1);
                            } else {
                                FragmentFlowManager.this.showDialog(fragment);
                            }
                        }
                    }

                    @Override
                    public void onSkipped() {
                        AdHelper.getInstance(AppContextHolder.context).unlockedLevels.put(requestCode, true);
                    }

                    @Override
                    public void onCompleted() {
                        reset();
                    }
                };
    }

    private void showDialog(Fragment fragment) {
        try {
            LuckyDialog dialogFragment = new LuckyDialog();
            dialogFragment.setListener(new LuckyDialog.Listener() {
                @Override
                public void dismiss() {
                    Fragment fragment = fragmentRef.get();
                    if (fragment == null || !fragment.isAdded()) {
                        return;
                    }
                    FragmentFlowManager.this.closeInstruction(fragment);
                    AdHelper.getInstance(fragment.requireContext()).unlockedLevels.put(requestCode, true);
                }
            });
            dialogFragment.show(fragment.getParentFragmentManager(), StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeInstruction(Fragment fragment) {
        FragmentFlowManager.this.openInstructionActivity(fragment, -1);
    }

    private void openInstructionActivity(Fragment fragment, int eventType) {
        if (!fragment.isAdded()) return;
        PrefsHelper.setLevelPos(fragment.getActivity(), requestCode);
        PrefsHelper.setDayPos(fragment.getActivity(), 0);
        InstructionActivity.launchWithStartType(fragment.getActivity(), eventType, WorkoutPlan.load(fragment.getActivity(), requestCode, 0));
    }

    public void startFlow() {
        Fragment fragment = fragmentRef.get();
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (!isNetworkConnected(activity)) {
            Notifier.sendEvent(activity, eventCategory, StringDecoder.decode("", ""));
            Toast.makeText(activity,
                            activity.getString(calvavan.hipsworkout.bootyworkout.legworkouts.R.string.please_check_your_connect),
                            Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        RewardAdManager.getInstance()
                .setListener(
                        new RewardAdManager.Listener() {
                            @Override
                            public void onLoaded(boolean success) {
                                Notifier.sendEvent(activity, StringDecoder.decode("", ""),
                                        StringDecoder.decode("", "") + success);
                                if (!success) {
                                    AppLog.tag(StringDecoder.decode("", ""))
                                            .log(StringDecoder.decode(
                                                    "",
                                                    ""));
                                    FragmentFlowManager.this.showRatingPrompt();
                                } else {
                                    if (FragmentFlowManager.this.callback != null) {
                                        FragmentFlowManager.this.callback.onResult(true, true);
                                    }
                                }
                            }

                            @Override
                            public void onRewarded() {
                                Notifier.sendEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                if (FragmentFlowManager.this.callback != null) {
                                    FragmentFlowManager.this.callback.onSkipped();
                                }
                            }

                            @Override
                            public void onClosed() {
                                boolean isGoPro = RewardAdManager.getInstance().isRewarded();
                                Notifier.sendEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", "") + isGoPro);
                                if (FragmentFlowManager.this.callback != null) {
                                    FragmentFlowManager.this.callback.onCompleted();
                                }
                            }
                        });
        RewardAdManager.getInstance().load(activity);
    }

    public void reset() {
        MediationHelper.clear();
        Activity activity = getActivity();
        if (activity != null) RewardAdManager.getInstance().destroy(activity);
        callback = null;
    }

    public void checkAndShow(final Activity activity) {
        createCallback();

        if (activity == null) {
            if (callback != null) callback.onSkipped();
            return;
        }

        if (PrefsHelper.isTestIabEnabled(activity)) {
            AppLog.tag(eventCategory).log(StringDecoder.decode("", ""));
            if (callback != null) callback.onSkipped();
            return;
        }

        RewardAdManager.getInstance()
                .init(activity, new ResultCallback() {
                    @Override
                    public void onResult(
                            boolean success) {
                        Notifier.sendEvent(activity, StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + success);

                        if (!success) {
                            AppLog.tag(StringDecoder.decode(
                                    "", ""))
                                    .log(StringDecoder.decode("", ""));
                            MediationHelper.init(activity, StringDecoder.decode("", ""), null,
                                    new ResultCallback() {
                                        @Override
                                        public void onResult(
                                                boolean success) {
                                            Notifier.sendEvent(activity, StringDecoder.decode("", ""),
                                                    StringDecoder.decode("", "") + success);

                                            if (success) {
                                                AppLog.tag(StringDecoder.decode(
                                                        "", ""))
                                                        .log(StringDecoder.decode(
                                                                "", ""));
                                                if (FragmentFlowManager.this.callback != null) {
                                                    FragmentFlowManager.this.callback.onSkipped();
                                                }
                                            } else {
                                                AppLog.tag(StringDecoder.decode(
                                                        "", ""))
                                                        .log(StringDecoder.decode(
                                                                "", ""));
                                            }
                                        }
                                    }
                            );
                        }
                    }
                });
    }


    public void show2(ArrayList<WorkoutSession> items, int requestCode) {
        Fragment fragment = fragmentRef.get();
        if (fragment == null || !fragment.isAdded()) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) return;

        try {
            this.requestCode = requestCode;

            if (AdHelper.getInstance(activity).unlockedLevels.containsKey(this.requestCode) &&
                    AdHelper.getInstance(activity).unlockedLevels.get(this.requestCode).booleanValue()) {
                closeInstruction(fragment);
                return;
            }

            if (PrefsHelper.isTestIabEnabled(activity)) {
                closeInstruction(fragment);
                return;
            }

            if (items != null && items.size() > 0) {
                if (!items.get(0).locked) {
                    closeInstruction(fragment);
                    return;
                }
            }

            if (PrefsHelper.isShowLuckyDialogDebug(activity)) {
                showDialog(fragment);
                return;
            }

            dialogFragment = new UnlockDialog();
            dialogFragment.setListener(new UnlockDialog.Listener() {
                @Override
                public void onWatchAd() {
                    Fragment fragment = fragmentRef.get();
                    if (fragment == null || !fragment.isAdded()) {
                        return;
                    }

                    if (PrefsHelper.isShowSelfRewardAdDebug(activity)) {
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                        AdHelper.getInstance(fragment.requireActivity()).unlockedLevels.put(FragmentFlowManager.this.requestCode, true);
                        FragmentFlowManager.this.openInstructionActivity(fragment, 1);
                    } else {
                        if (dialogFragment != null) {
                            dialogFragment.showLoading();
                            FragmentFlowManager.this.startFlow();
                        }
                    }
                }

                @Override
                public void onGoPro() {
                    if (!fragment.isAdded()) {
                        return;
                    }
                    FragmentFlowManager.this.dialogFragment.dismiss();
                    Notifier.sendEvent(activity, StringDecoder.decode(
                            "", ""), StringDecoder.decode("",
                            ""));
                    ProInstructionActivityNew.launch(activity, 1);
                }

                @Override
                public void dismiss() {
                    dismissed = true;
                }
            });
            dialogFragment.show(fragment.getParentFragmentManager(), StringDecoder.decode(
                    "", ""));
            dismissed = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface Callback {
        void onResult(boolean isGoPro, boolean fromShowRating);

        void onSkipped();

        void onCompleted();
    }
}
