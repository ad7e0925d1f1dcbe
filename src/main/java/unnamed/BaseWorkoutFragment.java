/*
 * A workout fragment that supplies its own layout, reports workout type 6, and runs
 * IntegrityChecker2.verifyIntegrity on its context before the parent's onCreate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class BaseWorkoutFragment extends WorkoutFragment2 {
    @Override
    public int getLayoutId() {
        return calvavan.hipsworkout.bootyworkout.legworkouts.R.layout.fragment_workout_base;
    }

    @Override
    public int getWorkoutType() {
        return 6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context ctx = requireContext();
        IntegrityChecker2.verifyIntegrity(ctx);
        IntegrityChecker2.verifyIntegrity(ctx);

        super.onCreate(savedInstanceState);
    }
}
