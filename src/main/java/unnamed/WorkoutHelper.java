package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.SettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutHelper {

    public static final String pathCategory1 = StringDecoder.decode("", "");
    public static final String pathCategory0 = StringDecoder.decode("", "");
    public static final String pathCategory3 = StringDecoder.decode("", "");
    public static final String pathCategory2 = StringDecoder.decode("", "");

    public static boolean isFaceCategory(int i) {
        return i == 11 || i == 12;
    }

    public static boolean isBodyCategory(int i) {
        return i == 4 || i == 5 || i == 6;
    }

    public static boolean isTimedCategory(int i) {
        return i == 3 || i == 2 || i == 11 || i == 12 || i == 13 || i == 14 || i == 9 || i == 10 || i == 6 ||
                i == 5 || i == 4;
    }
    public static final String pathCategory7 = StringDecoder.decode("", "");
    public static final String pathCategory9 = StringDecoder.decode("", "");
    public static final String pathCategory6 = StringDecoder.decode("", "");
    public static final String pathCategory5 = StringDecoder.decode("", "");
    public static final String pathCategory4 = StringDecoder.decode("", "");

    /** A routine (not a 30-day plan): it is titled by its name, and its counts are seconds. */
    public static boolean isSpecialLevel(int i) {
        return isRelaxCategory(i);
    }

    /** A plan whose exercises are picked at random: it can't be edited. */
    public static boolean isFixedLevel(int i) {
        return isFaceCategory(i);
    }

    public static boolean isRelaxCategory(int i) {
        return i == 8 || i == 7 || i == 11 || i == 12 || i == 13 || i == 14 ||
                i == 10 || i == 9;
    }

    public static final String pathCategory8 = StringDecoder.decode("", "");
    public static final String pathCategory11 = StringDecoder.decode("", "");
    public static final String pathCategory10 = StringDecoder.decode("", "");
    public static final String pathCategory13 = StringDecoder.decode("", "");
    public static final String pathCategory12 = StringDecoder.decode("", "");
    public static final String pathCategory14 = StringDecoder.decode("", "");

    public static final String pathRoot = StringDecoder.decode("", "");

    public static Map<Integer, ArrayList<WorkoutSession>> workoutCache = new HashMap();
    public static Map<Integer, ArrayList<IntroItem>> introCache = new HashMap();

    public static boolean hasPurchases(Context activity) {

        return LanguageManager.getInstance(activity)
                .getEntryLists().size() != 0;
    }

    public static Map<Integer, ImageResource> getWorkoutMap(Context activity,
                                                            int i, int i2) {
        ArrayList<ExerciseItem> exerciseForDay = getWorkoutSlots(activity, i,
                i2);
        if (exerciseForDay != null) {
            return buildExerciseMap(activity, exerciseForDay);
        }
        return new HashMap();
    }

    public static Map<Integer, ImageResource> buildExerciseMap(Context activity,
                                                               ArrayList<ExerciseItem> exerciseItems) {
        ImageResource exerciseImage;
        Map<Integer, ImageResource> output = new HashMap();
        if (exerciseItems != null) {
            for (int i = 0; i < exerciseItems.size(); i++) {
                ExerciseItem item = exerciseItems.get(i);
                if (item != null && (exerciseImage = loadExerciseInfo(activity,
                        item.exerciseId)) != null) {
                    output.put(item.exerciseId, exerciseImage);
                }
            }
        }
        return output;
    }

    public static ImageResource loadExerciseInfo(Context activity,
                                                 int exerciseId) {
        List<ImageItem> imageItems = new ArrayList();
        ExerciseDetail exercise = LanguageManager.getInstance(activity)
                .cache.get(exerciseId);
        if (exercise != null) {
            for (ExerciseSet set : exercise.sets) {
                if (set != null) {
                    imageItems.add(new ImageItem(exerciseId + StringDecoder.decode("", "") + set.name,
                            set.value));
                }
            }
        }
        return new ImageResource(imageItems);
    }

    public static ArrayList<ExerciseItem> getWorkoutSlots(Context activity,
                                                          int category, int level) {
        String str = WorkoutCacheReader.read(activity, category, level);
        ArrayList<ExerciseItem> arrayList;
        if (!TextUtils.isEmpty(str)) {
            arrayList = parseWorkoutSlots(str);
        } else {
            WorkoutSession sessionItem = getSessionItem(activity, category,
                    level);
            if (sessionItem != null) {
                return sessionItem.exercises;
            }
            arrayList = new ArrayList();
        }
        return arrayList;
    }

    public static int getCoverImage(Context activity, int i) {
        int i2;
        switch (i) {
            case 0:
                i2 = R.drawable.cover_choose_tighter;
                break;
            case 1:
                i2 = R.drawable.cover_bigger_normal;
                break;
            case 3:
                i2 = R.drawable.cover_bigger_advance;
                break;
            case 4:
                i2 = R.drawable.cover_full_body;
                break;
            case 5:
                i2 = R.drawable.cover_leg;
                break;
            case 6:
                i2 = R.drawable.cover_abs;
                break;
            case 7:
                i2 = R.drawable.cover_morning;
                break;
            case 8:
                i2 = R.drawable.cover_sleep;
                break;
            case 9:
                i2 = R.drawable.pic_cover_back;
                break;
            case 10:
                i2 = R.drawable.pic_cover_neck;
                break;
            case 11:
                i2 = R.drawable.pic_cover_face;
                break;
            case 12:
                i2 = R.drawable.pic_cover_face2;
                break;
            case 13:
                i2 = R.drawable.pic_cover_runner;
                break;
            case 14:
                i2 = R.drawable.pic_cover_run2;
                break;
            default:
                i2 = R.drawable.cover_tighter_normal;
                break;
        }
        return i2;
    }

    public static WorkoutSession getSessionItem(Context activity,
                                                int i, int i2) {
        ArrayList<WorkoutSession> cachedSessions = getCachedSessions(activity,
                i);
        if (cachedSessions == null || cachedSessions.size() <= 0) {
            return null;
        }
        return cachedSessions.get(i2);
    }

    public static ArrayList<WorkoutSession> getCachedSessions(Context context, int category) {
        String path = getCategoryPath(category);
        ArrayList<WorkoutSession> sessions = workoutCache.get(category);
        if (sessions != null && sessions.size() != 0) {
            return sessions;
        }
        ArrayList<WorkoutSession> loaded = WorkoutLoader.loadSessions(context, path, isTimedCategory(category));
        if (loaded == null) {
            return loaded;
        }
        if (category == 11 || category == 12) {
            loaded = pickRandomSessions(loaded, 6);
        }
        workoutCache.put(category, loaded);
        return loaded;
    }

    public static int getCount(Context activity, int i, int i2) {
        ArrayList<ExerciseItem> exerciseForDay = getWorkoutSlots(activity, i,
                i2);
        if (exerciseForDay != null) {
            return exerciseForDay.size();
        }
        return 0;
    }

    public static ArrayList<ExerciseDetail> getExerciseList(Context activity,
                                                            int category, int level) {
        ArrayList<ExerciseItem> slots = getWorkoutSlots(activity, category,
                level);
        ArrayList<ExerciseDetail> exerciseList = new ArrayList();
        Iterator it = slots.iterator();
        while (it.hasNext()) {
            ExerciseItem exerciseItem = (ExerciseItem) it.next();
            if (exerciseItem != null) {
                exerciseList.add(getExercise(activity, exerciseItem.exerciseId));
            }
        }
        return exerciseList;
    }

    public static String getLevelLabel(Context activity, int i) {
        String str = "";
        switch (i) {
            case 0:
            case 1:
                return activity.getString(2131755421);
            case 2:
                return activity.getString(2131755421);
            case 3:
                return activity.getString(2131755219);
            default:
                return str;
        }
    }

    public static String getLevelName(Context activity, int category) {
        String str = "";
        switch (category) {
            case 0:
                return activity.getString(2131755659);
            case 1:
                return activity.getString(2131755094);
            case 2:
                return activity.getString(2131755660);
            case 3:
                return activity.getString(2131755095);
            default:
                return str;
        }
    }

    public static String getDescription(Context activity, int category) {
        switch (category) {
            default:
                return activity.getString(2131755570);
        }
    }

    public static String[] getExerciseNames(Context context, int category, int position) {
        ArrayList<ExerciseItem> exercises = getWorkoutSlots(context, category, position);

        if (exercises != null) {
            String[] names = new String[exercises.size()];
            for (int i = 0; i < exercises.size(); i++) {
                ExerciseItem item = exercises.get(i);
                if (item != null) {
                    ExerciseDetail exercise = getExercise(context, item.exerciseId);
                    if (exercise != null) {
                        names[i] = exercise.name;
                    }
                }
            }
            return names;
        }
        return null;
    }

    public static int[] getRepCounts(Context context, int category, int position) {
        ArrayList<ExerciseItem> exercises = getWorkoutSlots(context, category, position);
        Map<Integer, ExerciseDetail> cache = LanguageManager.getInstance(context).cache;
        boolean isBody = isBodyCategory(category);

        if (exercises != null) {
            int[] counts = new int[exercises.size()];

            for (int i = 0; i < exercises.size(); i++) {
                ExerciseItem item = exercises.get(i);
                if (item != null) {
                    ExerciseDetail detail = cache.get(item.exerciseId);
                    if (detail != null) {

                        // Untimed exercises outside relax categories are scaled per category
                        if (detail.isTimed() || isRelaxCategory(category)) {
                            counts[i] = item.time;
                        } else {
                            if (isBody) {
                                counts[i] = item.time * 4;
                            } else {
                                counts[i] = item.time * 3;
                            }
                        }
                    }
                }
            }
            return counts;
        }
        return null;
    }

    public static ExerciseDetail getExercise(Context activity, int i) {
        return LanguageManager.getInstance(activity).cache.get(i);
    }

    public static int getIconResource(int i) {
        switch (i) {
            case 0:
                return R.drawable.ic_butt;
            case 1:
                return R.drawable.ic_butt;
            case 2:
                return R.drawable.ic_butt;
            case 3:
                return R.drawable.ic_butt;
            case 4:
                return R.drawable.ic_fullbody;
            case 5:
                return R.drawable.ic_leg;
            case 6:
                return R.drawable.ic_abs;
            case 7:
                return R.drawable.ic_morning;
            case 8:
                return R.drawable.ic_sleep;
            case 9:
                return R.drawable.ic_exercise_back;
            case 10:
                return R.drawable.ic_neck;
            case 11:
            case 12:
                return R.drawable.ic_face;
            case 13:
            case 14:
                return R.drawable.ic_stretch_run;
            default:
                return R.drawable.ic_butt;
        }
    }

    public static String getCategoryTitle(Context activity, int category) {

        String str = "";
        switch (category) {
            case 0:
            case 2:
                return activity.getString(2131755734);
            case 1:
            case 3:
                return activity.getString(2131755097);
            case 4:
                return activity.getString(2131755379);
            case 5:
                return activity.getString(2131755658);
            case 6:
                return activity.getString(2131755633);
            case 7:
                return activity.getString(2131755405);
            case 8:
                return activity.getString(2131755336);
            case 9:
            case 10:
                return activity.getString(2131755192);
            case 11:
                return activity.getString(2131755657);
            case 12:
                return activity.getString(2131755209);
            case 13:
                return activity.getString(2131755194);
            case 14:
                return activity.getString(2131755193);
            default:
                return str;
        }
    }

    public static String getCategoryName(Context activity, int category) {
        String str = "";
        switch (category) {
            case 0:
                str = activity.getString(2131755098);
                break;
            case 1:
                str = activity.getString(2131755096);
                break;
            case 2:
                str = activity.getString(2131755098) + " "
                        + activity.getString(2131755069);
                break;
            case 3:
                str = activity.getString(2131755096) + " "
                        + activity.getString(2131755069);
                break;
            case 4:
                str = activity.getString(2131755281);
                break;
            case 5:
                str = activity.getString(2131755356);
                break;
            case 6:
                str = activity.getString(2131755050);
                break;
            case 7:
                str = activity.getString(2131755404);
                break;
            case 8:
                str = activity.getString(2131755655);
                break;
            case 9:
                str = activity.getString(2131755678);
                break;
            case 10:
                str = activity.getString(2131755687);
                break;
            case 11:
                str = activity.getString(2131755656);
                break;
            case 12:
                str = activity.getString(2131755208);
                break;
            case 13:
                str = activity.getString(2131755689);
                break;
            case 14:
                str = activity.getString(2131755688);
                break;
        }
        return str != null ? str.toUpperCase() : str;
    }

    public static void openSettings(Activity activity) {
        TtsManager.getInstance(activity).shouldResumeTts = true;
        Logger2.getInstance().init(AppContextProvider.wrap(activity), AppContextProvider.INSTANCE.getCurrentLocale(),
                SettingActivity.class, new Logger2.Callback() {
                    @Override
                    public void onEvent(String str, String str2) {
                        EventLogger.log(activity.getApplicationContext(), str, str2);
                    }
                });
    }

    public static String toJsonString(ArrayList<ExerciseEntry> arrayList) {
        try {
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < arrayList.size(); i++) {
                ExerciseEntry exerciseEntry = arrayList.get(i);
                if (exerciseEntry != null) {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put(StringDecoder.decode("", ""), exerciseEntry.getId());
                    jSONObject2.put(StringDecoder.decode("", ""), exerciseEntry.getName());
                    jSONObject2.put(StringDecoder.decode("", ""), exerciseEntry.getCount());
                    jSONArray.put(jSONObject2);
                }
            }
            jSONObject.put(StringDecoder.decode("", ""), jSONArray);
            return jSONObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject().toString();
        }
    }

    public static ArrayList<ExerciseItem> parseWorkoutSlots(String str) {
        ArrayList<ExerciseItem> output = new ArrayList();
        if (TextUtils.isEmpty(str)) {
            return output;
        }
        try {
            JSONObject parse = new JSONObject(str);
            JSONArray exercises = parse.getJSONArray(StringDecoder.decode("", ""));
            for (int i = 0; i < exercises.length(); i++) {
                JSONObject jsonArray = exercises.getJSONObject(i);
                ExerciseItem item = new ExerciseItem();
                item.time = jsonArray.getInt(StringDecoder.decode("", ""));
                item.exerciseId = jsonArray.getInt(StringDecoder.decode("", ""));
                output.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return output;
    }

    public static String getCategoryPath(int category) {
        switch (category) {
            case 0:
                return pathCategory0;
            case 1:
                return pathCategory1;
            case 2:
                return pathCategory2;
            case 3:
                return pathCategory3;
            case 4:
                return pathCategory4;
            case 5:
                return pathCategory5;
            case 6:
                return pathCategory6;
            case 7:
                return pathCategory7;
            case 8:
                return pathCategory8;
            case 9:
                return pathCategory9;
            case 10:
                return pathCategory10;
            case 11:
                return pathCategory11;
            case 12:
                return pathCategory12;
            case 13:
                return pathCategory13;
            case 14:
                return pathCategory14;
            default:
                return "";
        }
    }

    // Keeps a random subset of exercises when there is exactly one session
    private static ArrayList<WorkoutSession> pickRandomSessions(ArrayList<WorkoutSession> sessions, int count) {

        ArrayList<ExerciseItem> picked = new ArrayList();
        if (sessions != null && sessions.size() == 1) {

            WorkoutSession session = sessions.get(0);
            if (session != null) {

                ArrayList<ExerciseItem> exercises = session.exercises;
                if (exercises.size() < count) {
                    return sessions;
                }

                Random random = new Random();
                for (int i = 0; i < count; i++) {
                    ExerciseItem item = exercises.get(random.nextInt(exercises.size()));
                    picked.add(item);
                    exercises.remove(item);
                }
                session.exercises = picked;
            }
        }
        return sessions;
    }

    public static ArrayList<IntroItem> loadIntroItems(Context context, int category) {
        new ArrayList();

        ArrayList<IntroItem> cached = introCache.get(category);
        if (cached != null && cached.size() != 0) {
            return cached;
        }
        ArrayList<IntroItem> rootPath = new ArrayList();
        String str = "";
        switch (category) {
            case 0:
                str = StringDecoder.decode("", "");
                break;
            case 1:
                str = StringDecoder.decode("", "");
                break;
            case 2:
                str = StringDecoder.decode("", "");
                break;
            case 3:
                str = StringDecoder.decode("", "");
                break;
            case 4:
                str = StringDecoder.decode("", "");
                break;
            case 5:
                str = StringDecoder.decode("", "");
                break;
            case 6:
                str = StringDecoder.decode("", "");
                break;
            case 7:
            case 8:
                str = StringDecoder.decode("", "");
                break;
        }
        String json = WorkoutLoader.loadText(context, str);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray optJSONArray = new JSONArray(json);
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject jSONObject = optJSONArray.getJSONObject(i);
                    rootPath.add(new IntroItem(jSONObject));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        introCache.put(category, rootPath);
        return rootPath;
    }

    public static int getTotalSeconds(Context activity, int category, int level) {

        boolean isRelax = WorkoutHelper.isRelaxCategory(category);

        ArrayList<ExerciseItem> slots = getWorkoutSlots(activity, category, level);
        Map<Integer, ExerciseDetail> cache = LanguageManager.getInstance(activity).cache;
        int total = 0;
        if (slots != null) {

            for (ExerciseItem slot : slots) {
                if (slot != null) {

                    ExerciseDetail detail = cache.get(slot.exerciseId);
                    int seconds;
                    String key = detail != null ? detail.type : null;
                    if ((key == null || !TextUtils.equals(key, WorkoutHelper.pathCategory8)) && !isRelax) {
                        if (WorkoutHelper.isBodyCategory(category)) {
                            seconds = slot.time * 4;
                        } else { seconds = slot.time * 3; }
                    } else {
                        seconds = slot.time;
                    }
                    total += seconds;
                }
            }

            int step = isRelax ? 10 : PrefsHelper.getRestSeconds(activity, category);

            total += ((slots.size() - 1) * step + PrefsHelper.getCountdownTime(activity));
        }

        return total;
    }

    public static int calculateTotalSeconds(Context context, ArrayList<ExerciseEntry> slots, int category) {

        if (slots == null) {
            return 0;
        }

        int total = 0;
        for (ExerciseEntry slot : slots) {
            if (slot != null) {
                int seconds;
                if ((slot.getType() != null && TextUtils.equals(slot.getType(), WorkoutHelper.pathCategory8)) || isRelaxCategory(category)) {
                    seconds = slot.getCount();
                } else if (WorkoutHelper.isBodyCategory(category)) {
                    seconds = slot.getCount() * 4;
                } else {
                    seconds = slot.getCount() * 3;
                }
                total += seconds;
            }
        }

        int step = isRelaxCategory(category) ? 10 : PrefsHelper.getRestSeconds(context, category);
        return total + ((slots.size() - 1) * step + PrefsHelper.getCountdownTime(context));
    }

}
