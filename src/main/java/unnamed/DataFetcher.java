package unnamed;

import com.google.android.gms.fitness.FitnessOptions;

import java.util.List;

/** Source of the workouts and Fit options that GoogleFitDataManager syncs. */
public interface DataFetcher {
    boolean isFitReady();

    List<WorkoutRecord> getWorkouts();

    FitnessOptions getFitOptions();
}
