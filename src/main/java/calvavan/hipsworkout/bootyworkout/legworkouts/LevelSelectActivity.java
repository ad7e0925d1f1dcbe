package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import unnamed.AppIntegrityVerifier;
import unnamed.ChecksumGuard;
import unnamed.DataResetter;
import unnamed.DpUtils;
import unnamed.EventBusProvider;
import unnamed.ItemAdapter;
import unnamed.Level;
import unnamed.PageSelectEvent;
import unnamed.PrefsHelper;
import unnamed.StringDecoder;
import unnamed.TimeFormatter;
import unnamed.TrackingHelper;
import unnamed.ViewHolder;
import unnamed.WorkoutHelper;

public class LevelSelectActivity extends ToolbarActivity {

    private final int nullLevelId = -1;
    private int currentLevel;
    private ArrayList<Level> levels = new ArrayList<>();
    private ItemAdapter<Level> adapter;
    private ListView listView;
    private ImageView backButton;

    private Level loadLevel(int id) {
        Level ll;
        if (id == -1) {
            ll = new Level();
            ll.id = -1;
        } else {
            ll = DataResetter.getLevel(this, id);
        }
        return ll;
    }

    private void initList() {
        fillLevels();
        adapter = new ItemAdapter<Level>(this, levels, R.layout.item_level_select) {
            @Override
            public void bindView(ViewHolder helper, Level item, int position) {
                if (item == null) {
                    return;
                }

                TextView titleView = (TextView) helper.findView(R.id.tv_title);
                TextView stattusView = (TextView) helper.findView(R.id.tv_day_left);
                TextView progressView = (TextView) helper.findView(R.id.tv_progress);
                ImageView iconView = (ImageView) helper.findView(R.id.iv_cover);
                ImageView checkView = (ImageView) helper.findView(R.id.iv_check);
                ProgressBar progressBar = (ProgressBar) helper.findView(R.id.progress);
                ImageView proLogo = (ImageView) helper.findView(R.id.iv_pro);
                LinearLayout layoutProgress = (LinearLayout) helper.findView(R.id.ly_progress);

                if (LevelSelectActivity.this.currentLevel == item.id) {
                    checkView.setImageResource(R.drawable.ic_checked);
                } else {
                    checkView.setImageResource(R.drawable.ic_unchecked);
                }

                if (item.id == -1) {
                    layoutProgress.setVisibility(View.GONE);
                    titleView.setText(getString(R.string.lw_add_categories));
                    iconView.setImageResource(R.drawable.cover_add_more);
                    checkView.setVisibility(View.GONE);
                    proLogo.setVisibility(View.VISIBLE);
                } else {
                    checkView.setVisibility(View.VISIBLE);
                    layoutProgress.setVisibility(View.VISIBLE);
                    try {
                        Level level = DataResetter.getLevel(LevelSelectActivity.this, item.id);

                        String percent = level.progress + "";
                        int left = 30 - level.count;

                        String countdown;

                        if (left > 1) {
                            countdown = left + " " + getString(R.string.lw_days);
                        } else {
                            countdown = left + " " + getString(R.string.lw_day);
                        }

                        TimeFormatter.setText(progressView, percent + StringDecoder.decode("", ""));
                        TimeFormatter.setText(stattusView, countdown);
                        progressBar.setProgress((int) level.progress);
                        progressBar.setProgressDrawable(ContextCompat.getDrawable(LevelSelectActivity.this, R.drawable.lw_progressbar));


                        String categoryName = WorkoutHelper.getCategoryName(LevelSelectActivity.this, item.id);
                        titleView.setText(categoryName);

                        try {
                            int categoryCover = WorkoutHelper.getCoverImage(LevelSelectActivity.this, item.id);
                            iconView.setImageResource(categoryCover);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        if (WorkoutHelper.isTimedCategory(item.id)) {
                            proLogo.setVisibility(View.VISIBLE);
                        } else {
                            proLogo.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        View emptyView = new View(this);
        int height = DpUtils.dpToPx(this, 10.0F);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
        emptyView.setLayoutParams(params);
        listView.addFooterView(emptyView);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (levels == null || levels.size() <= 0 || position >= levels.size()) {
                    return;
                }

                Level ll = levels.get(position);
                if (ll != null) {
                    int levelId = ll.id;
                    if (levelId == -1) {
                        EventBusProvider.getBus().post(new PageSelectEvent(4));

                        finishWithResult(4);
                    } else {
                        PrefsHelper.setLevelPos(LevelSelectActivity.this, ll.id);
                        finishWithResult(ll.id);
                    }
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }

    private void finishWithResult(int levelId) {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode("", ""), levelId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void setupToolbar() {

    }

    private void fillLevels() {
        levels.add(loadLevel(0));
        levels.add(loadLevel(1));
        levels.add(loadLevel(2));
        levels.add(loadLevel(3));

        if (PrefsHelper.isTestIabEnabled(this)) {
            levels.add(loadLevel(4));
            levels.add(loadLevel(6));
            levels.add(loadLevel(5));
        } else {
            levels.add(loadLevel(-1));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ChecksumGuard.verify(this);
        AppIntegrityVerifier.verify(this);

        super.onCreate(savedInstanceState);
        TrackingHelper.trackScreen(this, StringDecoder.decode("", ""), null, null);
        findViews();
        currentLevel = PrefsHelper.getLevelPos(this);
        initList();
    }

    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    private void findViews() {
        listView = findViewById(R.id.list);
        backButton = findViewById(R.id.iv_back);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
