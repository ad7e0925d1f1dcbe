package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

/** One day of a plan as the day screen shows it: its exercises with counts and pictures. */
public class WorkoutPlan implements Serializable {
    private String name;
    private String description;
    private ArrayList<ExerciseEntry> exercises = new ArrayList<>();

    /** The day as saved: the user's edited plan when there is one, else the plan's data file. */
    public static WorkoutPlan load(Context context, int category, int day) {
        WorkoutPlan plan = new WorkoutPlan();
        plan.name = WorkoutHelper.getCategoryName(context, category);
        plan.description = WorkoutHelper.getDescription(context, category);
        for (ExerciseItem item : WorkoutHelper.getWorkoutSlots(context, category, day)) {
            ExerciseDetail detail = item == null ? null : WorkoutHelper.getExercise(context, item.exerciseId);
            if (detail == null) {
                continue;
            }
            ExerciseEntry entry = new ExerciseEntry();
            entry.setId(item.exerciseId);
            entry.setName(detail.name);
            entry.setCount(item.time);
            entry.setType(detail.type);
            entry.setImage(WorkoutHelper.loadExerciseInfo(context, item.exerciseId));
            plan.exercises.add(entry);
        }
        return plan;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<ExerciseEntry> getExercises() {
        return exercises;
    }
}
