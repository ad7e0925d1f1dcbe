package unnamed;

/** A finished workout as GoogleFitDataManager writes it to Fit as a session. */
public interface WorkoutRecord {
    long getStartTime();

    long getEndTime();

    String getName();

    String getActivity();

    double getAmount();
}
