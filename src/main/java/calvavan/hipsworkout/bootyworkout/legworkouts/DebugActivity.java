package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionLauncher;
import unnamed.AdHelper;
import unnamed.AdConfig;
import unnamed.AdsListAdapter;
import unnamed.DebugFlags;
import unnamed.FeedbackDialog;
import unnamed.PrefsHelper;
import unnamed.SettingAdapter;
import unnamed.SettingItem;
import unnamed.StringDecoder;

public class DebugActivity extends ToolbarActivity implements AdapterView.OnItemClickListener {

    public static final String debugModeKey = StringDecoder.decode("", "");
    public static final String keyToggleB = StringDecoder.decode("", "");
    public static final String choiceKeyT = StringDecoder.decode("", "");
    public static final String choiceKeyU = StringDecoder.decode("", "");
    public static final String choiceKeyV = StringDecoder.decode("", "");
    public static final String feedbackKey = StringDecoder.decode("", "");
    public static final String exerciseKey = StringDecoder.decode("", "");
    public static final String adsDialogKey = StringDecoder.decode("", "");
    public static final String debugFlagKey = StringDecoder.decode("", "");
    public static final String adsEnabledKey = StringDecoder.decode("", "");
    public static final String clearKey = StringDecoder.decode("", "");
    public static final String toggleKeyC = StringDecoder.decode("", "");
    public static final String toggleKeyD = StringDecoder.decode("", "");
    public static final String toggleKeyE = StringDecoder.decode("", "");
    public static final String toggleKeyF = StringDecoder.decode("", "");
    private static final String ignoredKey = StringDecoder.decode("", "");

    private ArrayList<SettingItem> items = new ArrayList<>();
    private ListView settingList;
    private SettingAdapter adapter;

    private void loadItems() {
        items.clear();
        SettingItem item = new SettingItem();
        item.setType(2);
        item.setKey(debugModeKey);
        item.setChecked(DebugFlags.debugMode);
        item.setToggleable(true);
        items.add(item);

        item = new SettingItem();
        item.setType(2);
        item.setKey(adsEnabledKey);
        item.setChecked(PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false));
        item.setToggleable(true);
        items.add(item);

        item = new SettingItem();
        item.setType(2);
        item.setKey(keyToggleB);
        item.setChecked(PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false));
        item.setToggleable(true);
        items.add(item);

        item = new SettingItem();
        item.setType(2);
        item.setKey(toggleKeyC);
        item.setChecked(PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false));
        item.setToggleable(true);
        items.add(item);

        item = new SettingItem();
        item.setType(2);
        item.setKey(toggleKeyD);
        item.setChecked(PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false));
        item.setToggleable(true);
        items.add(item);

        item = new SettingItem();
        item.setType(2);
        item.setKey(toggleKeyE);
        item.setChecked(PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false));
        item.setToggleable(true);
        items.add(item);

        item = new SettingItem();
        item.setType(2);
        item.setKey(toggleKeyF);
        item.setChecked(PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false));
        item.setToggleable(true);
        items.add(item);

        item = new SettingItem();
        item.setType(0);
        item.setKey(clearKey);
        items.add(item);

        item = new SettingItem();
        item.setType(0);
        item.setKey(choiceKeyT);
        item.setValueText(joinChecked(AdConfig.nativeNetworks, AdConfig.nativeEnabled));
        items.add(item);

        item = new SettingItem();
        item.setType(0);
        item.setKey(choiceKeyV);
        item.setValueText(joinChecked(AdConfig.interstitialNetworks, AdConfig.interstitialEnabled));
        items.add(item);

        item = new SettingItem();
        item.setType(0);
        item.setKey(choiceKeyU);
        item.setValueText(joinChecked(AdConfig.appOpenNetworks, AdConfig.appOpenEnabled));
        items.add(item);

        item = new SettingItem();
        item.setType(0);
        item.setKey(exerciseKey);
        items.add(item);

        item = new SettingItem();
        item.setType(0);
        item.setKey(adsDialogKey);
        items.add(item);

        adapter.notifyDataSetChanged();
    }

    private void setupList() {
        adapter = new SettingAdapter(this, this.items);
        settingList.setAdapter(adapter);
        settingList.setOnItemClickListener(this);
    }

    // Each change stores the checked keys as a bracketed, comma-separated list
    private void showChoiceDialog(final String key, String[] networks, final boolean[] checked, final String[] keys) {
        new AlertDialog.Builder(this)
                .setMultiChoiceItems(networks, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode("", ""));
                        for (int i = 0; i < keys.length; i++) {
                            if (checked[i]) {
                                sb.append(keys[i]);
                                sb.append(StringDecoder.decode("", ""));
                            }
                        }
                        if (sb.length() >= 1 && sb.charAt(sb.length() - 1) == ',') {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        sb.append(StringDecoder.decode("", ""));
                        if (key.equals(StringDecoder.decode("", ""))) {
                            AdConfig.nativeAdUnit = sb.toString();
                            PrefsHelper.putString(DebugActivity.this, StringDecoder.decode("", ""), AdConfig.nativeAdUnit);
                        } else if (key.equals(StringDecoder.decode("", ""))) {
                            AdConfig.bannerAdUnit = sb.toString();
                            PrefsHelper.putString(DebugActivity.this, StringDecoder.decode("", ""), AdConfig.bannerAdUnit);
                        } else if (key.equals(StringDecoder.decode("", ""))) {
                            AdConfig.interstitialAdUnit = sb.toString();
                            PrefsHelper.putString(DebugActivity.this, StringDecoder.decode("", ""), AdConfig.interstitialAdUnit);
                        }
                        loadItems();
                    }
                })
                .show();
    }

    private void showAdsDialog() {
        String dialogTitle = StringDecoder.decode("", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(dialogTitle);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fullads_show, null);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_fullads);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ArrayList<AdsListAdapter.AdItem> adItems = new ArrayList<>();
        addAdItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adItems);
        addAdItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adItems);
        addAdItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adItems);
        addAdItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adItems);
        addAdItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adItems);
        addAdItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adItems);
        addAdItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adItems);
        addAdItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adItems);
        addAdItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adItems);
        recyclerView.setAdapter(new AdsListAdapter(this, adItems));

        final EditText editText = (EditText) view.findViewById(R.id.et_time);
        int time = PrefsHelper.getInt(this, StringDecoder.decode("", ""), -1);
        if (time > 0) {
            editText.setText(time + "");
        }

        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                String text = editText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    PrefsHelper.putInt(DebugActivity.this, StringDecoder.decode("", ""), -1);
                } else {
                    try {
                        PrefsHelper.putInt(DebugActivity.this, StringDecoder.decode("", ""), Integer.valueOf(text));
                    } catch (NumberFormatException e) {
                        // keep the stored value when the text is not a valid int
                    }
                }
            }
        });
        dialog.show();
    }

    private void addAdItem(final String title, final String key, final List<AdsListAdapter.AdItem> items) {
        AdsListAdapter.AdItem item = new AdsListAdapter.AdItem();
        item.title = title;
        item.key = key;
        item.enabled = PrefsHelper.getBoolean(this, key, true);
        items.add(item);
    }

    private void closeScreen() {
        finish();
    }

    private void bindViews() {
        settingList = (ListView) findViewById(R.id.setting_list);
    }

    private String joinChecked(String[] items, boolean[] checked) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (checked[i]) {
                sb.append(items[i]);
                sb.append(StringDecoder.decode("", ""));
            }
        }
        if (sb.length() >= 1 && sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        setupList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SettingItem item = items.get(position);
        String key = item.getKey();
        if (debugModeKey.equals(key)) {
            DebugFlags.debugMode = !DebugFlags.debugMode;
            PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), DebugFlags.debugMode);
            loadItems();
            return;
        }
        if (keyToggleB.equals(key)) {
            boolean val = PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false);
            PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), !val);
            loadItems();
            return;
        }
        if (toggleKeyC.equals(key)) {
            boolean val = PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false);
            PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), !val);
            loadItems();
            return;
        }
        if (toggleKeyD.equals(key)) {
            boolean val = PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false);
            PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), !val);
            loadItems();
            return;
        }
        if (toggleKeyE.equals(key)) {
            boolean val = PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false);
            PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), !val);
            loadItems();
            return;
        }
        if (toggleKeyF.equals(key)) {
            boolean val = PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false);
            PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), !val);
            loadItems();
            return;
        }
        if (debugFlagKey.equals(key)) {
            DebugFlags.debugFlag = !DebugFlags.debugFlag;
            loadItems();
            return;
        }
        if (DebugActivity.choiceKeyT.equals(key)) {
            showChoiceDialog(DebugActivity.choiceKeyT, AdConfig.nativeNetworks, AdConfig.nativeEnabled, AdConfig.nativeKeys);
            return;
        }
        if (DebugActivity.choiceKeyV.equals(key)) {
            showChoiceDialog(DebugActivity.choiceKeyV, AdConfig.interstitialNetworks, AdConfig.interstitialEnabled, AdConfig.interstitialKeys);
            return;
        }
        if (DebugActivity.choiceKeyU.equals(key)) {
            showChoiceDialog(DebugActivity.choiceKeyU, AdConfig.appOpenNetworks, AdConfig.appOpenEnabled, AdConfig.appOpenKeys);
            return;
        }
        if (feedbackKey.equals(key)) {
            new FeedbackDialog().show(this, null);
            return;
        }
        if (exerciseKey.equals(key)) {
            Intent intent = new Intent(this, AllExerciseActivity.class);
            startActivity(intent);
            return;
        }
        if (adsEnabledKey.equals(key)) {
            boolean adsEnabled = PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false);
            PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), !adsEnabled);
            AdHelper.getInstance(this).pendingShow = true;
            loadItems();
            return;
        }
        if (clearKey.equals(key)) {
            new ActionLauncher(this).launch();
            return;
        }
        if (adsDialogKey.equals(key)) {
            showAdsDialog();
            return;
        }
        ignoredKey.equalsIgnoreCase(key);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeScreen();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadItems();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_debug;
    }

    @Override
    protected void setupToolbar() {
        getSupportActionBar().setTitle(StringDecoder.decode("", ""));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
