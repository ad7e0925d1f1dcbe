package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import java.util.Locale;

public abstract class ResultHeaderFragment extends AppFragment implements View.OnClickListener {

    protected Activity activity;

    // Views
    protected TextView countText;
    protected TextView timeText;
    protected TextView percentText;
    protected TextView retryText;
    protected TextView linkText;
    protected TextView countLabel;
    protected TextView descriptionText;
    protected ImageView headerImage;
    public Button doItAgainButton;
    protected View shareView;

    public TextView titleText;
    protected ImageView badgeImage;
    protected TextView subtitleText;
    protected ImageView arrowImage;
    protected Guideline topGuideline;
    protected Guideline bottomGuideline;

    /** The header of the workout just finished. */
    public static ResultHeaderFragment newInstance() {
        return new WorkoutResultHeaderFragment();
    }

    public void refreshCalories(String where) {
        Log.e("-refreshCal-", "refreshCal");
        retryText.setVisibility(View.INVISIBLE);
        percentText.setVisibility(View.VISIBLE);
        double calories = getCalories();
        percentText.setText(String.valueOf(Math.round(calories)));
        linkText.getPaint().setUnderlineText(false);
        linkText.setText(activity.getString(UnitStrings.linkLabel));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();
        View fragmentView = inflater.inflate(LayoutIds.resultHeader, null);
        bindViews(fragmentView);
        setupViews();
        initContent();
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected String getFragmentName() {
        return "BaseResultHeaderFragment";
    }

    protected abstract int getHeaderImageRes();

    protected void bindViews(View view) {
        countText = view.findViewById(ViewIds.countText);
        timeText = view.findViewById(ViewIds.timeText);
        percentText = view.findViewById(ViewIds.percentText);
        linkText = view.findViewById(ViewIds.linkText);
        retryText = view.findViewById(ViewIds.retryText);
        countLabel = view.findViewById(ViewIds.countLabel);
        descriptionText = view.findViewById(ViewIds.descriptionText);
        headerImage = view.findViewById(ViewIds.headerImage);
        doItAgainButton = view.findViewById(ViewIds.doItAgainButton);
        shareView = view.findViewById(ViewIds.shareView);
        titleText = view.findViewById(ViewIds.titleText);
        badgeImage = view.findViewById(ViewIds.badgeImage);
        subtitleText = view.findViewById(ViewIds.subtitleText);
        arrowImage = view.findViewById(ViewIds.arrowImage);
        topGuideline = view.findViewById(ViewIds.topGuideline);
        bottomGuideline = view.findViewById(ViewIds.bottomGuideline);
    }

    protected abstract double getCalories();

    protected abstract String getDescription();

    protected abstract int getCount();

    protected abstract long getDurationMillis();

    protected void setupViews() {
    }

    protected void initContent() {
        linkText.setOnClickListener(this);
        retryText.setOnClickListener(this);
        try {
            headerImage.setImageResource(getHeaderImageRes());
        }catch (Throwable e){
            e.printStackTrace();
        }
        String description = getDescription();
        descriptionText.setText(description);
        long durationMillis = getDurationMillis();
        int count = getCount();
        showResult(count, durationMillis);
        refreshCalories("From 结果页");
        doItAgainButton.setOnClickListener(this);
        shareView.setOnClickListener(this);
    }

    public void showResult(int count, long durationMillis) {
        countText.setText(String.valueOf(count));
        if (count > 1) {
            countLabel.setText(UnitStrings.countPluralLabel);
        } else {
            countLabel.setText(UnitStrings.countSingularLabel);
        }
        long totalSeconds = durationMillis / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        String minStr = String.format(Locale.ENGLISH, "%02d", minutes);
        String secStr = String.format(Locale.ENGLISH, "%02d", seconds);
        timeText.setText(minStr + ":" + secStr);
    }

    protected abstract void onDoItAgain();

    protected abstract void onShare();

    @Override
    public void onClick(View clickedView) {
        int viewId = clickedView.getId();
        if (viewId != ViewIds.retryText && viewId != ViewIds.linkText) {
            if (viewId == ViewIds.doItAgainButton) {
                AnalyticsLogger2.logEvent(this.activity, "finishPage", "点击Do it again");
                onDoItAgain();
            } else if (viewId == ViewIds.shareView) {
                AnalyticsLogger2.logEvent(this.activity, "finishPage", "点击Share");
                onShare();
            }
        } else {
            if (activity instanceof TopCardClickListener) {
                ((TopCardClickListener) activity).onTopCardClick();
            }
            AnalyticsLogger2.logEvent(this.activity, "finishPage", "点击顶部卡路里");
            Tracker.getInstance().track("结果页-点击顶部卡路里");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public interface TopCardClickListener {
        void onTopCardClick();
    }
}
