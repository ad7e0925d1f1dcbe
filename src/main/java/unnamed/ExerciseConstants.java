package unnamed;

import java.util.Arrays;

public class ExerciseConstants {

  public static final String HORIZONTAL_CURVE_KEY = StringDecoder.decode("", "");
  public static final String VERTICAL_CURVE_KEY = StringDecoder.decode("", "");
  public static final String X_CURVE_KEY = StringDecoder.decode("", "");
  public static final String Y_CURVE_KEY = StringDecoder.decode("", "");
  public static final String INPUT_CURVE_KEY = StringDecoder.decode("", "");

  public static final int[] exerciseCodes = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
  public static final int[] validExerciseCodes = new int[] {};
  public static final int[] defaultExerciseCounts = new int[] {30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
  public static final int[] ITEMS = defaultExerciseCounts;
  public static final int[] exercises = defaultExerciseCounts;
  public static final int[] defaultExercises = defaultExerciseCounts;
  public static final int[] DEFAULT_EXERCISES = defaultExerciseCounts;
  /** The exercises the catalogue holds (AllExerciseActivity names any it lacks). */
  public static final int[] exerciseIds = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

  public static boolean isValidExerciseCode(int code) {
    return Arrays.stream(exerciseCodes).anyMatch(c -> c == code);
  }

  public static boolean isSupported(int code) {
    return isValidExerciseCode(code);
  }
}
