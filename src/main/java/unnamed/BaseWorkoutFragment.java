package unnamed;

import android.content.Context;
import android.os.Bundle;

public class BaseWorkoutFragment extends AbstractWorkoutFragment {
    @Override // unnamed.AbstractWorkoutFragment
    public int getLayoutId() {
        return calvavan.hipsworkout.bootyworkout.legworkouts.R.layout.fragment_workout_base;
    }

    @Override // unnamed.AbstractWorkoutFragment
    public int getItemType() {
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
