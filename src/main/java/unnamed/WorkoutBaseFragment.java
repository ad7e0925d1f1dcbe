package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class WorkoutBaseFragment extends WorkoutFragment2 {

	@Override
	public int getLayoutId() {
		return calvavan.hipsworkout.bootyworkout.legworkouts.R.layout.fragment_workout_base;
	}

	@Override
	public int getWorkoutType() {
		return 1;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {

		Context context=requireContext();
		SignatureGuard3.verifyIntegrity(context);
		IntegrityGuard2.verifyIntegrity(context);
		super.onCreate(savedInstanceState);
	}


}
