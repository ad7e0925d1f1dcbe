package unnamed;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calvavan.hipsworkout.bootyworkout.legworkouts.DebugActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.IndexActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.PrivacyActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.ProInstructionActivityNew;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.SplashActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.UnitActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.setting.FitActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.setting.SettingReminderActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

public class SettingsFragment extends BaseAdFragment implements SettingsAdapter.ItemClickListener {

    private RecyclerView settingList;
    private ArrayList<SettingItem2> items = new ArrayList<>();
    private SettingsAdapter adapter;
    private Toolbar toolbar;
    private GoogleFitManager purchaseHelper;
    private Handler handler = new Handler();

    public static final String tag = StringDecoder.decode("", "");

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_setting, null);
        TtsManager.getInstance(getActivity()).init(getActivity());

        observeSyncResult();

        bindViews(view);
        setupList();
        loadAd(getActivity(), view);
        if (getArguments() != null && getArguments().getBoolean(IndexActivity.EXTRA_SELECT_TTS, false)) {
            startPurchaseFlow();
        }

        return view;
    }


    @Override
    public void onDestroy() {
        dismissProgress();
        super.onDestroy();
        AppLog.log(StringDecoder.decode("", ""));
    }

    @Override
    protected String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void onResume() {
        loadSettingItems();
        super.onResume();
    }

    private void bindViews(View view) {
        settingList = view.findViewById(R.id.setting_list);
        toolbar = view.findViewById(R.id.toolbar);
    }

    private void loadSettingItems() {
        if (isAdUnavailable()) {
            return;
        }

        items.clear();

        items.addAll(buildHeaderItems());

        SettingItem2 siRestReminder = new SettingItem2();
        siRestReminder.setType(5);
        siRestReminder.setTitleId(R.string.reminder_of_rest_time);
        siRestReminder.setTitle(getString(R.string.reminder_of_rest_time));
        items.add(siRestReminder);

        SettingItem2 siReminder = new SettingItem2();
        siReminder.setType(0);
        siReminder.setTitleId(R.string.reminder_reminder);
        siReminder.setTitle(getString(R.string.reminder_reminder));
        siReminder.setIcon(R.drawable.icon_11);
        siReminder.setSummary(ReminderScheduler.getInstance().getScheduleSummary(getActivity()));
        siReminder.setActionIcon(R.drawable.ic_add_reminder);
        items.add(siReminder);

        siReminder = new SettingItem2();
        siReminder.setType(8);
        items.add(siReminder);

        SettingItem2 sResetProgress = new SettingItem2();
        sResetProgress.setType(0);
        sResetProgress.setTitleId(R.string.reset_progress);
        sResetProgress.setTitle(getString(R.string.reset_progress));
        sResetProgress.setIcon(R.drawable.ic_menu_reset_progress);
        sResetProgress.setShowDivider(false);
        items.add(sResetProgress);

        SettingItem2 divider = new SettingItem2();
        divider.setType(8);
        items.add(divider);

        SettingItem2 siRestTime = new SettingItem2();
        siRestTime.setType(0);
        siRestTime.setTitleId(R.string.rest_time);
        siRestTime.setTitle(getString(R.string.rest_time));
        siRestTime.setIcon(R.drawable.icon_02);
        siRestTime.setSummary(PrefsHelper.getRestTime(getActivity(), 4) + " " + getString(R.string.seconds));
        siRestTime.setActionIcon(-1);
        items.add(siRestTime);

        divider = new SettingItem2();
        divider.setType(8);
        items.add(divider);

        siRestTime = new SettingItem2();
        siRestTime.setType(0);
        siRestTime.setTitleId(R.string.preparation);
        siRestTime.setTitle(getString(R.string.preparation));
        siRestTime.setIcon(R.drawable.icon_16);
        siRestTime.setSummary(PrefsHelper.getCountdownTime(getActivity()) + " " + getString(R.string.seconds));
        siRestTime.setActionIcon(-1);
        items.add(siRestTime);

        divider = new SettingItem2();
        divider.setType(8);
        items.add(divider);

        SettingItem2 siTTSGenderVoice = new SettingItem2();
        siTTSGenderVoice.setType(0);
        siTTSGenderVoice.setTitleId(R.string.tts_voice_category);
        siTTSGenderVoice.setTitle(getString(R.string.tts_voice_category));
        siTTSGenderVoice.setIcon(R.drawable.icon_setting_tts_voice);
        siTTSGenderVoice.setShowDivider(false);
        items.add(siTTSGenderVoice);

        SettingItem2 newVoice = new SettingItem2();
        newVoice.setType(7);
        items.add(newVoice);

        SettingItem2 siOtherSettings = new SettingItem2();
        siOtherSettings.setType(5);
        siOtherSettings.setTitleId(R.string.other_settings);
        siOtherSettings.setTitle(getString(R.string.other_settings));
        items.add(siOtherSettings);

        SettingItem2 siFirstInAppFullScreen = new SettingItem2();
        siFirstInAppFullScreen.setType(8);
        items.add(siFirstInAppFullScreen);

        if (RemoteConfig.getInstance().isAvailable(getActivity().getApplicationContext())) {
            SettingItem2 siTestGoogleFit = new SettingItem2();
            siTestGoogleFit.setType(2);
            siTestGoogleFit.setTitleId(R.string.google_fit);
            siTestGoogleFit.setTitle(getString(R.string.google_fit));
            siTestGoogleFit.setIcon(R.drawable.icon_15);
            siTestGoogleFit.setChecked(PrefsHelper.getBoolean(getActivity(), StringDecoder.decode("", ""), false));
            items.add(siTestGoogleFit);

            siTestGoogleFit = new SettingItem2();
            siTestGoogleFit.setType(8);
            items.add(siTestGoogleFit);
        }

        SettingItem2 siMyPlans = new SettingItem2();
        siMyPlans.setType(0);
        siMyPlans.setTitleId(R.string.my_plans);
        siMyPlans.setTitle(getString(R.string.my_plans));
        siMyPlans.setIcon(R.drawable.icon_24);
        items.add(siMyPlans);

        SettingItem2 siSplit = new SettingItem2();
        siSplit.setType(8);
        items.add(siSplit);

        SettingItem2 siDefaultMode = new SettingItem2();
        siDefaultMode.setType(8);
        items.add(siDefaultMode);

        SettingItem2 siUnit = new SettingItem2();
        siUnit.setType(0);
        siUnit.setTitleId(R.string.settings_unit);
        siUnit.setTitle(getString(R.string.settings_unit));
        siUnit.setIcon(R.drawable.ic_metric);
        items.add(siUnit);

        SettingItem2 newUnit = new SettingItem2();
        newUnit.setType(8);
        items.add(newUnit);

        SettingItem2 siAppLanguage = new SettingItem2();
        siAppLanguage.setType(0);
        siAppLanguage.setTitleId(R.string.language);
        siAppLanguage.setTitle(getString(R.string.language));
        siAppLanguage.setIcon(R.drawable.icon_17);
        siAppLanguage.setDetail(AppContextProvider.getSelectedLanguageName(getActivity()));
        items.add(siAppLanguage);

        SettingItem2 newLanguage = new SettingItem2();
        newLanguage.setType(8);
        items.add(newLanguage);

        SettingItem2 siAutoStart = new SettingItem2();
        siAutoStart.setType(2);
        siAutoStart.setTitleId(R.string.schedule_auto_checkbox);
        siAutoStart.setTitle(getString(R.string.schedule_auto_checkbox));
        siAutoStart.setIcon(R.drawable.icon_18);
        siAutoStart.setChecked(PrefsHelper.getBoolean(getActivity(), StringDecoder.decode("", ""), true));
        siAutoStart.setShowDivider(false);
        items.add(siAutoStart);

        SettingItem2 siTroubleshoot = new SettingItem2();
        siTroubleshoot.setType(7);
        items.add(siTroubleshoot);

        SettingItem2 siBloodPressure = new SettingItem2();
        siBloodPressure.setType(5);
        siBloodPressure.setTitleId(R.string.troublesoot_header);
        siBloodPressure.setTitle(getString(R.string.troublesoot_header));
        items.add(siBloodPressure);

        SettingItem2 siFixResetButton = new SettingItem2();
        siFixResetButton.setType(0);
        siFixResetButton.setTitleId(R.string.reset_button);
        siFixResetButton.setTitle(getString(R.string.reset_button));
        siFixResetButton.setIcon(R.drawable.icon_10);
        items.add(siFixResetButton);

        divider = new SettingItem2();
        divider.setType(8);
        items.add(divider);

        SettingItem2 siRemoveAds = new SettingItem2();
        siRemoveAds.setType(0);
        siRemoveAds.setTitleId(R.string.remove_ads);
        siRemoveAds.setTitle(getString(R.string.remove_ads));
        siRemoveAds.setIcon(R.drawable.icon_06);
        siRemoveAds.setDetail(TtsManager.getEngineName(getActivity()));
        items.add(siRemoveAds);

        divider = new SettingItem2();
        divider.setType(8);
        items.add(divider);

        SettingItem2 siUpsideDownMode = new SettingItem2();
        siUpsideDownMode.setType(0);
        siUpsideDownMode.setTitleId(R.string.flip_mode);
        siUpsideDownMode.setTitle(getString(R.string.flip_mode));
        siUpsideDownMode.setIcon(R.drawable.icon_09);
        items.add(siUpsideDownMode);

        divider = new SettingItem2();
        divider.setType(8);
        items.add(divider);

        SettingItem2 siTTSLanguage = new SettingItem2();
        siTTSLanguage.setType(0);
        siTTSLanguage.setTitleId(R.string.tts_language);
        siTTSLanguage.setTitle(getString(R.string.tts_language));
        siTTSLanguage.setIcon(R.drawable.icon_12);
        String currLang = TtsManager.getLanguageCode(getActivity());
        if (currLang.equals(""))
            siTTSLanguage.setDetail(getString(R.string.tts_language_unknown));
        else {
            String[] pieces = currLang.split(StringDecoder.decode("", ""));
            Locale cl = getResources().getConfiguration().locale;
            if (pieces.length == 1) {
                Locale l = new Locale(pieces[0]);
                siTTSLanguage.setDetail(l.getDisplayLanguage(cl));
            } else if (pieces.length > 1) {
                Locale l = new Locale(pieces[0], pieces[1]);
                siTTSLanguage.setDetail(l.getDisplayLanguage(cl) + StringDecoder.decode("", "") + l.getDisplayCountry(cl));
            } else
                siTTSLanguage.setDetail(currLang);
        }
        items.add(siTTSLanguage);

        divider = new SettingItem2();
        divider.setType(8);
        items.add(divider);

        SettingItem2 siTTSSpeechRate = new SettingItem2();
        siTTSSpeechRate.setType(0);
        siTTSSpeechRate.setTitleId(R.string.tts_speech_rate);
        siTTSSpeechRate.setTitle(getString(R.string.tts_speech_rate));
        siTTSSpeechRate.setIcon(R.drawable.icon_13);
        items.add(siTTSSpeechRate);

        divider = new SettingItem2();
        divider.setType(8);
        items.add(divider);

        SettingItem2 siFirstWorkoutHalfScreen = new SettingItem2();
        siFirstWorkoutHalfScreen.setType(0);
        siFirstWorkoutHalfScreen.setTitleId(R.string.first_workout_half_screen);
        siFirstWorkoutHalfScreen.setTitle(getString(R.string.first_workout_half_screen));
        siFirstWorkoutHalfScreen.setIcon(R.drawable.icon_14);
        siFirstWorkoutHalfScreen.setShowDivider(false);
        items.add(siFirstWorkoutHalfScreen);

        SettingItem2 siInvitation = new SettingItem2();
        siInvitation.setType(7);
        items.add(siInvitation);

        SettingItem2 siCommunity = new SettingItem2();
        siCommunity.setType(5);
        siCommunity.setTitleId(R.string.community_interaction);
        siCommunity.setTitle(getString(R.string.community_interaction));
        items.add(siCommunity);

        SettingItem2 siShare = new SettingItem2();
        siShare.setType(0);
        siShare.setTitleId(2131755650);
        siShare.setTitle(getString(2131755650));
        siShare.setIcon(R.drawable.icon_23);
        siShare.setShowDivider(false);
        items.add(siShare);

        SettingItem2 siShareSplit = new SettingItem2();
        siShareSplit.setType(7);
        items.add(siShareSplit);

        SettingItem2 siFeedbackHeader = new SettingItem2();
        siFeedbackHeader.setType(5);
        siFeedbackHeader.setTitleId(2131755618);
        siFeedbackHeader.setTitle(getString(2131755618));
        items.add(siFeedbackHeader);

        SettingItem2 siContact = new SettingItem2();
        siContact.setType(0);
        siContact.setTitleId(R.string.send_feedback);
        siContact.setTitle(getString(R.string.send_feedback));
        siContact.setIcon(R.drawable.icon_21);
        items.add(siContact);

        SettingItem2 siFeedbackSplit = new SettingItem2();
        siFeedbackSplit.setType(8);
        items.add(siFeedbackSplit);

        SettingItem2 siOurApps = new SettingItem2();
        siOurApps.setType(0);
        siOurApps.setTitleId(R.string.settings_our_apps);
        siOurApps.setTitle(getString(R.string.settings_our_apps));
        siOurApps.setIcon(R.drawable.icon_22);
        items.add(siOurApps);

        siFeedbackSplit = new SettingItem2();
        siFeedbackSplit.setType(8);
        items.add(siFeedbackSplit);

        SettingItem2 siPolicy = new SettingItem2();
        siPolicy.setType(0);
        siPolicy.setTitleId(R.string.privacy_policy);
        siPolicy.setTitle(getPolicyLabel());
        siPolicy.setIcon(R.drawable.icon_policy);
        items.add(siPolicy);

        SettingItem2 siVersion = new SettingItem2();
        siVersion.setType(10);
        siVersion.setTitleId(100);
        siVersion.setTitle(getVersionLabel());
        items.add(siVersion);

        adapter.refresh();
        for (int i = 0; i < items.size(); i++) {
            SettingItem2 s = items.get(i);
            if (s != null) {
                if (s.getType() == 6) sectionIndex = i;
                if (s.getType() == 11) headerIndex = i;
                if (s.getTitleId() == R.string.google_fit) toggleIndex = i;
            }
        }
    }

    private ArrayList<SettingItem2> buildHeaderItems() {
        if (isAdUnavailable()) {
            return new ArrayList<>();
        }

        ArrayList<SettingItem2> headerItems = new ArrayList<>();

        if (!PrefsHelper.isProUser(getActivity())) {
            SettingItem2 header = new SettingItem2();
            header.setType(11);
            header.setTitleId(R.string.login_banner_action);
            header.setTitle(getString(R.string.login_banner_action));
            headerItems.add(header);

            SettingItem2 divider = new SettingItem2();
            divider.setType(7);
            headerItems.add(divider);
        }

        return headerItems;
    }

    private String getPolicyLabel() {
        if (AgreementHelper.INSTANCE.hasAgreed(requireContext())) {
            return getString(R.string.review_privacy_policy);
        }
        return getString(R.string.privacy_policy);
    }

    private String getVersionLabel() {
        try {
            Properties props = new Properties();
            try {
                InputStream inputStream = getActivity().getAssets()
                        .open(StringDecoder.decode("", ""));
                props.load(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            String versionString = getString(R.string.period);
            String version = StringDecoder.decode("", "") + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName + versionString;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        return "";
    }

    private void setupList() {

        if (isAdUnavailable()) {
            return;
        }

        settingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SettingsAdapter(getActivity(), items);
        adapter.setOnItemClickListener(this);
        settingList.setAdapter(adapter);

        toolbar.setTitle(getString(R.string.settings));

        purchaseHelper = new GoogleFitManager(getActivity());
    }

    private void showPrivacyMessage() {
        if (isAdUnavailable()) {
            return;
        }

        PolicyPageHelper.show(getActivity(),
                getString(R.string.privacy_policy),
                0xff1c212c, StringDecoder.decode("", ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (!isAdded()) {
            return;
        }

        new GoogleFitManager(getActivity()).onActivityResult(requestCode, resultCode);

        ActivityResultHandler.INSTANCE.onActivityResult(getActivity(), requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public int debugTapCount = 0;
    private int headerIndex = -1;
    private int toggleIndex = -1;

    @SuppressLint("NewApi")
    @Override
    public void onItemClick(int position) {
        if (isAdUnavailable()) {
            return;
        }

        if (position >= items.size()) {
            return;
        }

        final SettingItem2 item = items.get(position);

        int itemId = item.getTitleId();
        if (itemId == 2131755509) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));
            String title = getString(R.string.times_of_rest_day) + StringDecoder.decode("", "") + "1"
                    + StringDecoder.decode("", "") + "6 " + getString(2131755791) + StringDecoder.decode("", "");
            showNumberPicker(title, getString(2131755791), 1, 6, PrefsHelper.getRestDays(getActivity()), new ReminderDialogFragment.ValueSelectListener() {
                @Override
                public void onValueSelected(int nVal) {
                    if (isAdUnavailable()) return;
                    PrefsHelper.putInt(getActivity(), StringDecoder.decode("", ""), nVal);
                    loadSettingItems();
                }
            });
        } else if (itemId == R.string.rest_time) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));
            Resources resources = getActivity().getResources();
            String title = resources.getString(R.string.time_workout) + StringDecoder.decode("", "")
                    + resources.getString(R.string.seconds) + StringDecoder.decode("", "");
            showNumberPicker(title, resources.getString(R.string.seconds), 5, 180, PrefsHelper.getRestTime(getActivity(), 4),
                    new ReminderDialogFragment.ValueSelectListener() {
                        @Override
                        public void onValueSelected(int nVal) {
                            if (isAdUnavailable()) return;
                            PrefsHelper.setRestTime(getActivity(), nVal);
                            loadSettingItems();
                        }
                    });
        } else if (itemId == R.string.preparation) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));
            Resources resources = getActivity().getResources();
            String title = resources.getString(R.string.time_workout) + StringDecoder.decode("", "")
                    + resources.getString(R.string.seconds) + StringDecoder.decode("", "");
            showNumberPicker(title, resources.getString(R.string.seconds), 10, 15, PrefsHelper.getCountdownTime(getActivity()),
                    new ReminderDialogFragment.ValueSelectListener() {
                        @Override
                        public void onValueSelected(int nVal) {
                            if (isAdUnavailable()) return;
                            PrefsHelper.setCountdownTime(getActivity(), nVal);
                            loadSettingItems();
                        }
                    });
        } else if (itemId == R.string.reset_button) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            TtsManager.getInstance(getActivity()).speak(getString(R.string.test_tts));
        } else if (itemId == R.string.remove_ads) {

            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            startPurchaseFlow();
        } else if (itemId == R.string.flip_mode) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            TtsManager.openTtsSettings(getActivity());
        } else if (itemId == R.string.first_workout_half_screen) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            TtsManager.openTtsHelp(getActivity());
        } else if (itemId == R.string.schedule_auto_checkbox) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            item.setChecked(!item.isChecked());
            PrefsHelper.putBoolean(getActivity(), StringDecoder.decode("", ""),
                    item.isChecked());
            loadSettingItems();
        } else if (itemId == R.string.my_plans) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            startActivity(new Intent(getActivity(), FitActivity.class));
        } else if (itemId == R.string.tts_speech_rate) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            TtsManager.openVoiceDownload(getActivity());
        } else if (itemId == R.string.settings_our_apps) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            FeedbackLauncher.open(getActivity(), "");
        } else if (itemId == R.string.settings_unit) {
            startActivity(new Intent(getActivity(), UnitActivity.class));
        } else if (itemId == R.string.language) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));
            try {
                new ChoiceDialogBuilder(getActivity()).setSingleChoiceItems(AppContextProvider.getLanguageNames().toArray(new String[0]),
                                AppContextProvider.getSelectedIndex(),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (isAdUnavailable()) return;
                                        AppContextProvider.setSelectedLanguage(getActivity(), which);
                                        dialog.dismiss();

                                        Logger2.getInstance().release(getActivity());
                                        TtsManager.release(getActivity());
                                        getActivity().finish();
                                        getActivity().startActivity(new Intent(getActivity(), SplashActivity.class));
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        System.exit(0);
                                    }
                                })
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.string.tts_voice_category) {
            try {
                new TtsVoiceDialog(getActivity()).show();
                EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.string.tts_language) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));
            TtsManager.getInstance(getActivity()).showLanguageDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TtsManager.getInstance(getActivity()).pendingAction = new TtsManager.PendingAction() {
                        @Override
                        public void perform() {
                            if (isAdUnavailable()) return;
                            try {
                                TtsManager.getInstance(getActivity()).speak(getString(R.string.test_tts));
                                TtsManager.getInstance(getActivity()).pendingAction = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    loadSettingItems();
                }
            });
        } else if (itemId == R.string.reset_progress) {
            showResetDialog();
        } else if (itemId == R.string.google_fit) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));

            showProgress();

            if (!item.isChecked()) {
                try {
                    int permission = PermissionChecker.check(getActivity());
                    boolean hasPermission = false;
                    if (permission == 0) {
                        hasPermission = true;
                    } else {
                        hasPermission = false;
                    }

                    if (hasPermission) {
                        if (purchaseHelper != null) {
                            purchaseHelper.connect(this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error er) {
                    er.printStackTrace();
                }
            } else {
                if (purchaseHelper != null) {
                    purchaseHelper.disconnect();
                }
            }
            loadSettingItems();
        } else if (itemId == R.string.send_feedback) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            try {
                RemoteConfig.getInstance().openUrl(getActivity(),
                        StringDecoder.decode("",
                                ""));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (itemId == 2131755650) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            DialogManager.getInstance().show(getActivity(), getString(R.string.switch_with_pro, getString(R.string.tts_dialog_title),
                    StringDecoder.decode("", "")));
        } else if (itemId == R.string.rest_time_instruction) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));
            Logger2.setSpeechEnabled(getActivity(), false);
            loadSettingItems();
        } else if (itemId == R.string.troublesoot_upside_down_title) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));
            item.setChecked(!item.isChecked());
            PrefsHelper.putBoolean(getActivity(), StringDecoder.decode("", ""),
                    item.isChecked());

            loadSettingItems();
        } else if (itemId == R.string.privacy_policy) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));
            if (AgreementHelper.INSTANCE.hasAgreed(requireContext())) {
                startActivity(new Intent(getActivity(), PrivacyActivity.class));
            } else {
                showPrivacyMessage();
            }
        } else if (itemId == R.string.login_banner_action) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            ProInstructionActivityNew.launch(getActivity(), 2);
        } else if (itemId == R.string.reminder_reminder) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));
            openReminderSettings();
            loadSettingItems();
        } else if (itemId == 100) {
            if (DebugGuard.isBlocked()) {
                return;
            }
            if (DebugFlags.isDebug) {
                getActivity().startActivityForResult(new Intent(getActivity(), DebugActivity.class), 102);
            } else if (++debugTapCount >= 10) {
                debugTapCount = 0;
                getActivity().startActivityForResult(new Intent(getActivity(), DebugActivity.class), 102);
            }
        }
    }

    protected void showProgress() {
        if (isAdUnavailable()) {
            return;
        }

        dismissProgress();
        progressDialog = ProgressDialog.show(getActivity(), null,
                getString(R.string.loading));
        progressDialog.setCancelable(true);
    }

    protected void dismissProgress() {
        if (isAdUnavailable()) {
            return;
        }

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int sectionIndex;

    public void observeSyncResult() {
        GoogleFitManager.Companion.getSyncResult().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }

                try {
                    dismissProgress();

                    if (code == 0) {
                        PrefsHelper.putBoolean(getActivity(),
                                StringDecoder.decode("", ""), true);
                        PrefsHelper.putBoolean(getActivity(),
                                StringDecoder.decode("", ""), true);
                        setToggleState(true);

                        Toast.makeText(getActivity().getApplicationContext(),
                                        getActivity().getString(R.string.google_fit_success), Toast.LENGTH_SHORT)
                                .show();
                        ReviewPrompter.requestReview(getActivity());
                        EventLogger.logEvent(getActivity(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    } else if (code == 1) {
                        Toast.makeText(getActivity().getApplicationContext(),
                                        getActivity().getString(R.string.google_fit_duplicate_workout), Toast.LENGTH_SHORT)
                                .show();
                        EventLogger.logEvent(getActivity(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    } else if (code == 2) {
                        PrefsHelper.putBoolean(getActivity(),
                                StringDecoder.decode("", ""), false);
                        PrefsHelper.putBoolean(getActivity(),
                                StringDecoder.decode("", ""), false);

                        Toast.makeText(getActivity().getApplicationContext(),
                                        getActivity().getString(R.string.google_fit_fail), Toast.LENGTH_SHORT)
                                .show();
                        setToggleState(false);
                        EventLogger.logEvent(getActivity(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    } else if (code == 3) {
                        EventLogger.logEvent(getActivity(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        Toast.makeText(getActivity().getApplicationContext(),
                                        getActivity().getString(R.string.google_fit_connect_fail), Toast.LENGTH_SHORT)
                                .show();
                    }
                    loadSettingItems();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setToggleState(boolean state) {
        if (items != null && toggleIndex != -1) {
            SettingItem2 toggleItem = items.get(toggleIndex);
            if (toggleItem != null && adapter != null) {
                toggleItem.setChecked(state);
                adapter.refreshItem(toggleIndex);
            }
        }
    }

    private void openReminderSettings() {
        if (isAdUnavailable()) {
            return;
        }

        Intent i = new Intent();
        i.setClass(getActivity(), SettingReminderActivity.class);
        startActivity(i);
    }

    private void showResetDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.reset_progress)
                .setPositiveButton(R.string.erase, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (!isAdded()) {
                            return;
                        }

                        DataResetter.resetAll(getActivity());
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), IndexActivity.class));
                    }
                })
                .setNegativeButton(R.string.cancel, null);

        builder.show();
    }

    public void startPurchaseFlow() {
        if (isAdUnavailable()) {
            return;
        }

        EventLogger.log(getActivity(), StringDecoder.decode("", ""));
        Tracker.getInstance().track(StringDecoder.decode("", ""));
        TtsManager.getInstance(getActivity()).showEngineDialog(getActivity());
        TtsManager.getInstance(getActivity()).pendingAction = new TtsManager.PendingAction() {
            @Override
            public void perform() {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                TtsManager.getInstance(getActivity()).speak(getString(R.string.test_tts));
                TtsManager.getInstance(getActivity()).pendingAction = null;
            }
        };
    }

    protected void showNumberPicker(String title, String message, int lowerBounds, int upperBounds,
                                    int defValue, ReminderDialogFragment.ValueSelectListener listener) {
        try {
            if (isAdUnavailable()) {
                return;
            }
            ReminderDialogFragment picker = new ReminderDialogFragment();
            picker.setup(title, message, lowerBounds, upperBounds, defValue);
            picker.setListener(listener);
            picker.show(getActivity().getSupportFragmentManager(), StringDecoder.decode("", ""));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = requireContext();
        SignatureGuard5.verify(context);
        AppIntegrity.verifySignature(context);

        super.onCreate(savedInstanceState);
        AppLog.log(StringDecoder.decode("", ""));
    }
}
