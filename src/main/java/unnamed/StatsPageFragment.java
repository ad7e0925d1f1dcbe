/*
 * Sets up the shared WorkoutFragment2 page for plan 4 by supplying its layout and plan number;
 * everything else comes from WorkoutFragment2.
 */
package unnamed;

/** The plans pager's page of plan 4. */
public class StatsPageFragment extends WorkoutFragment2 {
    @Override
    public int getLayoutId() {
        return calvavan.hipsworkout.bootyworkout.legworkouts.R.layout.fragment_workout_base;
    }

    @Override
    public int getWorkoutType() {
        return 4;
    }
}
