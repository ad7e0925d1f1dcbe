package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import calvavan.hipsworkout.bootyworkout.legworkouts.ExerciseInfoActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ExerciseInfoDialogFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    public static final String BASE_TAG = StringDecoder.decode("", "");
    private int dialogWidth;
    private int dialogHeight;
    private TextView titleText;
    private TextView detailText;
    private TextView currentPositionText;
    private TextView totalPositionText;
    private TextView videoText;
    private ImageView imageView;
    private TextView numberText;
    private Button replaceButton;
    private Button resetButton;
    private Button saveButton;
    private Button closeButton;
    private View closeIconView;
    private ImageView previousButton;
    private ImageView nextButton;
    private ScrollView scrollView;
    private LinearLayout videoLayout;
    private View lessView;
    private View moreView;
    private View editLayout;
    private View buttonLayout;
    private View switchLayout;
    private View eachSideText;
    private int exerciseId;
    private int actionId;
    private int minValue = 1;
    private int maxValue;
    private int currentValue;
    private int initialValue;
    private int currentIndex;
    private ArrayList<ExerciseEntry> exerciseList;
    private ExerciseEntry currentExercise;
    private int mode;
    private boolean timeBased;
    private ExerciseDetail exerciseDetail;
    private ImageSlideshow animationHelper;
    private OnExerciseActionListener listener;

    public ExerciseInfoDialogFragment() {
    }

    private void changeValue(boolean add) {
        if (exerciseDetail == null) {
            return;
        }
        int increment = exerciseDetail.alternation ? 2 : 1;
        if (exerciseDetail.isTimed()) {
            increment = 5;
        }
        if (add) {
            currentValue += increment;
            if (currentValue > maxValue) {
                currentValue = maxValue;
            }
        } else {
            currentValue -= increment;
            if (currentValue < minValue) {
                currentValue = minValue;
            }
        }
        updateCountText();
    }

    private void updateArrowVisibility() {
        if (currentIndex <= 0) {
            currentIndex = 0;
            previousButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }

        if (currentIndex >= exerciseList.size() - 1) {
            currentIndex = exerciseList.size() - 1;
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews(View view) {
        imageView = view.findViewById(R.id.iv_exercise);
        titleText = view.findViewById(R.id.tv_title);
        detailText = view.findViewById(R.id.tv_detail);
        currentPositionText = view.findViewById(R.id.tv_pos_curr);
        totalPositionText = view.findViewById(R.id.tv_pos_total);
        replaceButton = view.findViewById(R.id.btn_replace);
        closeButton = view.findViewById(R.id.btn_close);
        closeIconView = view.findViewById(R.id.iv_close);
        previousButton = view.findViewById(R.id.btn_previous);
        nextButton = view.findViewById(R.id.btn_next);
        videoText = view.findViewById(R.id.tv_video);
        scrollView = view.findViewById(R.id.scrollView);
        videoLayout = view.findViewById(R.id.ly_video);
        lessView = view.findViewById(R.id.iv_less);
        moreView = view.findViewById(R.id.iv_more);
        numberText = view.findViewById(R.id.tv_num);
        saveButton = view.findViewById(R.id.btn_save);
        resetButton = view.findViewById(R.id.btn_reset);
        editLayout = view.findViewById(R.id.ly_exercise_edit);
        buttonLayout = view.findViewById(R.id.ly_exercise_btn);
        switchLayout = view.findViewById(R.id.ly_exercise_switch);
        eachSideText = view.findViewById(R.id.tv_each_side);
    }

    private void initCounter() {
        if (!isAdded()) {
            return;
        }
        if (currentExercise == null || exerciseDetail == null) {
            return;
        }
        // Lowest value the counter may reach
        minValue = exerciseDetail.alternation ? exerciseDetail.isTimed() ? 10 : 2 : (exerciseDetail.isTimed() ? 10 : 1);
        initialValue = currentValue = currentExercise.getCount();
        if (TextUtils.equals(exerciseDetail.type, StringDecoder.decode("", ""))) {
            maxValue = (int) TimeUnit.HOURS.toSeconds(1);
        } else {
            maxValue = 1000;
        }
        updateCountText();
        lessView.setOnTouchListener(new TouchRepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(false);
            }
        }));
        moreView.setOnTouchListener(new TouchRepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(true);
            }
        }));
    }

    private void updateCountText() {
        String text = "";
        if (exerciseDetail != null) {
            if (exerciseDetail.isTimed() || timeBased) {
                // it is measured by time
                int num = exerciseDetail.alternation ? currentValue / 2 : currentValue;
                text = TimeFormatter.formatDuration(num * 1000);
            } else {
                text = (exerciseDetail.alternation ? currentValue / 2 : currentValue) + "";
            }
        }
        numberText.setText(text);
    }

    private void updateButtons() {
        if (!isAdded()) {
            return;
        }
        if (mode == 1 && WorkoutHelper.isTimedCategory(exerciseId)) {
            switchLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        } else if (mode == 0) {
            replaceButton.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
        } else if (mode == 1 && !WorkoutHelper.isTimedCategory(exerciseId)) {
            replaceButton.setVisibility(View.GONE);
            resetButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
        }
        replaceButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle b = getArguments();
        try {
            if (b != null) {
                onSaveInstanceState(b);
            }
            if (b == null) {
                b = savedInstanceState;
            }
            if (b != null) {
                exerciseList = (ArrayList<ExerciseEntry>) b.getSerializable(StringDecoder.decode("", ""));
                exerciseId = b.getInt(StringDecoder.decode("", ""));
                actionId = b.getInt(StringDecoder.decode("", ""));
                currentIndex = b.getInt(StringDecoder.decode("", ""));
                mode = b.getInt(StringDecoder.decode("", ""));
                timeBased = WorkoutHelper.isRelaxCategory(exerciseId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        dialogWidth = 7 * screenWidth / 8;
        dialogHeight = 7 * screenHeight / 10;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_exercise_info, container);
        LinearLayout rootView = view.findViewById(R.id.ly_root);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        rootView.setLayoutParams(lp);
        bindViews(view);
        bindExercise();
        getDialog().getWindow().setBackgroundDrawableResource(R.color.no_color);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDestroy() {
        if (animationHelper != null) {
            animationHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener == null) {
            dismissSafely();
        }
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            if (getDialog() != null && getDialog().isShowing()) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            return;
        }
        if (getDialog() == null || !getDialog().isShowing()) {
            try {
                super.show(fragmentManager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void bindExercise() {
        if (!isAdded()) {
            return;
        }
        if (exerciseList == null) {
            return;
        }
        currentExercise = exerciseList.get(currentIndex);
        if (currentExercise != null && currentExercise.getImages() != null
                && (exerciseDetail = LanguageManager.getInstance(getActivity()).cache.get(currentExercise.getId())) != null) {
            if (animationHelper != null) {
                animationHelper.release(false);
            }
            imageView.getLayoutParams().height = dialogWidth * 4 / 10;
            animationHelper = new ImageSlideshow(getActivity(), imageView, currentExercise.getImages(),
                    dialogWidth / 3, dialogWidth / 3);
            animationHelper.showFirst();
            animationHelper.stop(false);
            TimeFormatter.setText(titleText, exerciseDetail.name);
            TimeFormatter.setText(detailText, exerciseDetail.introduce);
            TimeFormatter.setText(currentPositionText, "" + (currentIndex + 1));
            TimeFormatter.setText(totalPositionText, StringDecoder.decode("", "") + exerciseList.size());
            updateArrowVisibility();
            nextButton.setOnClickListener(this);
            previousButton.setOnClickListener(this);
            replaceButton.setOnClickListener(this);
            resetButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            closeIconView.setOnClickListener(this);
            videoText.setOnClickListener(this);
            videoLayout.setOnClickListener(this);
            //简单做线条
            if (TextUtils.isEmpty(exerciseDetail.videoUrl)) {
                videoLayout.setVisibility(View.GONE);
            } else {
                videoLayout.setVisibility(View.VISIBLE);
                videoText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                videoText.getPaint().setAntiAlias(true);
            }
            if (exerciseDetail.alternation) {
                eachSideText.setVisibility(View.VISIBLE);
            } else {
                eachSideText.setVisibility(View.GONE);
            }
        }
        initCounter();
        updateButtons();
        if (getResources().getDisplayMetrics().widthPixels <= 480) {
            scrollView.setScrollbarFadingEnabled(false);
        }
        scrollView.scrollTo(0, 0);
    }

    public void openVideo() {
        if (currentExercise == null) {
            return;
        }
        ArrayList<ExerciseItem> list = WorkoutHelper.getWorkoutSlots(getContext(), exerciseId, actionId);
        if (list == null || list.isEmpty()) {
            return;
        }
        if (currentIndex >= 0 && currentIndex < list.size()) {
            ExerciseItem slot = list.get(currentIndex);
            ExerciseItem single = new ExerciseItem();
            if (slot == null) {
                return;
            }
            single.exerciseId = slot.exerciseId;
            single.time = slot.time;
            Intent intent = new Intent(getContext(), ExerciseInfoActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), 1);
            intent.putExtra(StringDecoder.decode("", ""), list.size());
            intent.putExtra(StringDecoder.decode("", ""), currentIndex);
            intent.putExtra(StringDecoder.decode("", ""), true);
            // keys are "" at run time: the exercise, put last, is the one that stays
            intent.putExtra(StringDecoder.decode("", ""), single);
            startActivity(intent);
        }
    }

    public void setOnExerciseActionListener(OnExerciseActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!isAdded()) {
            return;
        }
        if (exerciseList == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_previous: {
                EventLogger.log(getActivity(), StringDecoder.decode("", ""));
                currentIndex--;
                updateArrowVisibility();
                bindExercise();
                break;
            }
            case R.id.btn_next: {
                EventLogger.log(getActivity(), StringDecoder.decode("", ""));
                currentIndex++;
                updateArrowVisibility();
                bindExercise();
                break;
            }
            case R.id.btn_close:
            case R.id.iv_close: {
                EventLogger.log(getActivity(), StringDecoder.decode("", ""));
                dismissSafely();
                break;
            }
            case R.id.btn_replace:
            case R.id.btn_save: {
                EventLogger.log(getActivity(), StringDecoder.decode("", ""));
                if (listener != null) {
                    listener.onAction(currentIndex, currentExercise.getId(), currentValue);
                }
                dismissSafely();
                break;
            }
            case R.id.btn_reset: {
                EventLogger.log(getActivity(), StringDecoder.decode("", ""));
                currentValue = initialValue;
                updateCountText();
                break;
            }
            case R.id.tv_video:
            case R.id.ly_video: {
                EventLogger.log(getActivity(), StringDecoder.decode("", ""));
                openVideo();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle saved) {
        Context context = requireContext();
        AntiTamperGuard.check(context);
        DialogHelper.verify(context);
        super.onCreate(saved);
    }

    public interface OnExerciseActionListener {
        void onAction(final int index, final int exerciseId, final int value);
    }
}
