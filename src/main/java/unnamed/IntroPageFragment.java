/*
 * Gives WorkoutFragment2 the shared base workout layout and workout type 0 for this page.
 */
package unnamed;

/** The plans pager's page of plan 0. */
public class IntroPageFragment extends WorkoutFragment2 {
    @Override
    public int getLayoutId() {
        return calvavan.hipsworkout.bootyworkout.legworkouts.R.layout.fragment_workout_base;
    }

    @Override
    public int getWorkoutType() {
        return 0;
    }
}
