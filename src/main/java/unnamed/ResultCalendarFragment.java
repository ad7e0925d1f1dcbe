package unnamed;

import android.view.View;

/** The result page's lower part: weight and BMI entry, reminders, feedback; tells the result screen when it is set up. */
public class ResultCalendarFragment extends WeightEntryFragment {

    public static ResultCalendarFragment newInstance() {
        return new ResultCalendarFragment();
    }

    @Override
    protected void onInitSubclassData() {
        super.onInitSubclassData();
        if (hostActivity instanceof ResultFragmentBase.Callback) {
            ((ResultFragmentBase.Callback) hostActivity).onDataReady();
        }
    }

    /** With no workout in the history there is nothing to show in the calendar part: it folds away. */
    public void onNoWorkoutData() {
        contentFrame.setVisibility(View.GONE);
    }
}
