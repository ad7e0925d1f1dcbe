/*
 * Workout fragment of type 3 using the workout base layout. On creation it runs two checks on the
 * context before the parent's onCreate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class WorkoutBaseFragment2 extends WorkoutFragment2 {
    @Override
    public int getLayoutId() {
        return calvavan.hipsworkout.bootyworkout.legworkouts.R.layout.fragment_workout_base;
    }

    @Override
    public int getWorkoutType() {
        return 3;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Context context = requireContext();
        SignatureGuard.verify(context);
        AntiTamperGuard.check(context);
        super.onCreate(bundle);
    }
}
