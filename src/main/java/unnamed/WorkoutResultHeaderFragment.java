/*
 * Supplies the values that the ResultHeaderFragment header shows for the workout just finished.
 * Calories, exercise count and duration come from AdHelper's current CalendarEvent. The image and
 * title come from the level and category positions saved in PrefsHelper. "Do it again" starts the
 * exercise screen and finishes this activity; "share" opens ShareResultActivity with the numbers
 * as extras.
 */
package unnamed;

import android.content.Intent;

import calvavan.hipsworkout.bootyworkout.legworkouts.ExerciseActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.ShareResultActivity;

/**
 * The result page's header for the workout just finished (the service leaves it in AdHelper's event):
 * its plan, exercises, time and calories; do it again, or share it.
 */
public class WorkoutResultHeaderFragment extends ResultHeaderFragment {

    /**
     * The event is read fresh on each call, so every value follows whatever event AdHelper holds
     * at that moment.
     */
    private CalendarEvent event() {
        return AdHelper.get(activity).event;
    }

    @Override
    protected int getHeaderImageRes() {
        return WorkoutHelper.getCoverImage(activity, PrefsHelper.getLevelPos(activity));
    }

    @Override
    protected double getCalories() {
        return event().getCalories();
    }

    @Override
    protected String getDescription() {
        return WorkoutHelper.getCategoryTitle(activity, PrefsHelper.getCategoryPos(activity));
    }

    @Override
    protected int getCount() {
        return event().getExerciseCount();
    }

    @Override
    protected long getDurationMillis() {
        // The time shown includes rest: exercise duration plus rest time.
        return event().getDuration() + event().getRestTime();
    }

    @Override
    protected void onDoItAgain() {
        startActivity(new Intent(activity, ExerciseActivity.class));
        activity.finish();
    }

    @Override
    protected void onShare() {
        Intent intent = new Intent(activity, ShareResultActivity.class);
        // Calories are rounded to a whole number but still sent as a double, so 123.6 goes as
        // 124.0.
        intent.putExtra(ShareResultActivity.EXTRA_CALORIES, (double) Math.round(getCalories()));
        // The workouts extra is the size of the record list RecordStore returns for true, not this
        // workout's exercise count.
        intent.putExtra(ShareResultActivity.EXTRA_WORKOUTS, RecordStore.getAllRecords(activity, true).size());
        intent.putExtra(ShareResultActivity.EXTRA_DURATION, getDurationMillis());
        intent.putExtra(ShareResultActivity.EXTRA_TITLE, getDescription());
        startActivity(intent);
    }
}
