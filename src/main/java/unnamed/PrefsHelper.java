package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences (one SharedPreferences file). The generic getters answer the default
 * when a key holds a value of another type: many keys are "" at run time (StringDecoder) and so
 * share one entry. The named settings use their own keys.
 */
public class PrefsHelper {

    private static final String WEIGHT_UNIT = "weight_unit";
    private static final String HEIGHT_UNIT = "height_unit";
    private static final String WEIGHT_HEIGHT_UNIT = "weight_height_unit";
    private static final String LAST_INPUT_WEIGHT = "last_input_weight";
    private static final String LAST_INPUT_HEIGHT = "last_input_height";
    private static final String REST_TIME = "rest_time";
    private static final String COUNTDOWN_TIME = "countdown_time";
    private static final String REST_DAYS = "rest_days";
    private static final String WEEK_START_DAY = "week_start_day";
    private static final String THEME_INDEX = "theme_index";
    private static final String FONT_INDEX = "font_index";
    private static final String LAST_UPDATE_WEIGHT_TIME = "last_update_weight_time";
    private static final String PRICE = "price_";
    private static final String SOUND_ENABLED = "sound_enabled";
    private static final String NOTIFY_ENABLED = "notify_enabled";
    private static final String LEVEL_POS = "level_pos";
    private static final String DAY_POS = "day_pos";
    private static final String SELECTED_TYPE = "selected_type";
    private static final String START_INDEX = "start_index";
    private static final String OFFSET = "offset";
    private static final String SYNC_REQUESTED = "sync_requested";
    private static final String INSTALL_TIME = "install_time";
    private static final int DEFAULT_REST_SECONDS = 30;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        try {
            return prefs(context).getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** The pro check under the names its callers use: true once the pro subscription is held. */
    public static boolean isTestIabEnabled(Context context) {
        return ProStatus.isPro(context);
    }

    public static boolean isAdFree(Context context) {
        return ProStatus.isPro(context);
    }

    public static boolean shouldHideAds(Context context) {
        return ProStatus.isPro(context);
    }

    /** A subscription's price as the last product look-up stored it. */
    public static String getPriceText(Context context, String key, String def) {
        return getString(context, key, def);
    }

    /** True until the user has seen the pro offer once. */
    public static boolean isFirstTime(Context context) {
        return getBoolean(context, "pro_first_time", true);
    }

    /** The chosen plan, read back as the theme index. */
    public static void saveSelectedType(Context context, int type) {
        putInt(context, THEME_INDEX, type);
    }

    /** Debug builds only: the purchase state the debug screen chose. */
    public static boolean getDebugFlag(Context context) {
        return getBoolean(context, "debug_purchased", false);
    }

    public static boolean getBooleanPref(Context context, String key, boolean def) {
        return getBoolean(context, key, def);
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static int getInt(Context context, String key, int def) {
        try {
            return prefs(context).getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setIntPref(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static long getLong(Context context, String key, long def) {
        try {
            return prefs(context).getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLongPref(Context context, String key, long def) {
        return getLong(context, key, def);
    }

    public static void setLongPref(Context context, String key, long value) {
        putLong(context, key, value);
    }

    public static String getString(Context context, String key, String def) {
        try {
            return prefs(context).getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static String getString2(Context context, String key, String def) {
        return getString(context, key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setStringPref(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** 0 lb, 1 kg. */
    public static int getWeightUnit(Context context) {
        return getInt(context, WEIGHT_UNIT, 0);
    }

    public static void setWeightUnit(Context context, int unit) {
        putInt(context, WEIGHT_UNIT, unit);
    }

    public static void setWeightUnitValue(Context context, int unit) {
        setWeightUnit(context, unit);
    }

    /** 0 cm, 3 ft + in. */
    public static int getHeightUnit(Context context) {
        return getInt(context, HEIGHT_UNIT, 3);
    }

    public static void setHeightUnit(Context context, int unit) {
        putInt(context, HEIGHT_UNIT, unit);
    }

    /** The profile's unit system: 0 kg + cm, 1 lbs + ft. */
    public static int getWeightHeightUnit(Context context) {
        return getInt(context, WEIGHT_HEIGHT_UNIT, 1);
    }

    public static void setWeightHeightUnitValue(Context context, int value) {
        putInt(context, WEIGHT_HEIGHT_UNIT, value);
    }

    /** The last weight entered, in lb (0 when none). */
    public static float getLastInputWeight(Context context) {
        try {
            return prefs(context).getFloat(LAST_INPUT_WEIGHT, 0f);
        } catch (ClassCastException e) {
            return 0f;
        }
    }

    public static void setLastInputWeight(Context context, float lb) {
        prefs(context).edit().putFloat(LAST_INPUT_WEIGHT, lb).apply();
    }

    /** The last height entered, in cm (0 when none). */
    public static float getLastInputHeight(Context context) {
        try {
            return prefs(context).getFloat(LAST_INPUT_HEIGHT, 0f);
        } catch (ClassCastException e) {
            return 0f;
        }
    }

    public static void setLastInputHeight(Context context, float cm) {
        prefs(context).edit().putFloat(LAST_INPUT_HEIGHT, cm).apply();
    }

    public static void saveWeight(Context context, float lb) {
        setLastInputWeight(context, lb);
    }

    public static float getSavedWeight(Context context) {
        return getLastInputWeight(context);
    }

    public static void saveHeight(Context context, float cm) {
        setLastInputHeight(context, cm);
    }

    public static float getSavedHeight(Context context) {
        return getLastInputHeight(context);
    }

    /** Rest between exercises, in seconds: one value for every category. */
    public static int getRestTime(Context context, int category) {
        return getInt(context, REST_TIME, DEFAULT_REST_SECONDS);
    }

    public static void setRestTime(Context context, int seconds) {
        putInt(context, REST_TIME, seconds);
    }

    /** The ready countdown before a workout, in seconds. */
    public static int getCountdownTime(Context context) {
        return getInt(context, COUNTDOWN_TIME, 10);
    }

    public static void setCountdownTime(Context context, int seconds) {
        putInt(context, COUNTDOWN_TIME, seconds);
    }

    public static int getRestDays(Context context) {
        return getInt(context, REST_DAYS, 1);
    }

    /** First day of the week, a Calendar day (-1 when not chosen yet). */
    public static int getWeekStartDay(Context context) {
        return getInt(context, WEEK_START_DAY, -1);
    }

    public static void setWeekStartDay(Context context, int day) {
        putInt(context, WEEK_START_DAY, day);
    }

    public static int getThemeIndex(Context context) {
        return getInt(context, THEME_INDEX, 0);
    }

    public static int getFontIndex(Context context) {
        return getInt(context, FONT_INDEX, 0);
    }

    /** The plan chosen on the plans tab (the theme index the screens read). */
    public static int getLevelPos(Context context) {
        return getThemeIndex(context);
    }

    public static void setLevelPos(Context context, int plan) {
        putInt(context, THEME_INDEX, plan);
    }

    /** The day chosen in the plan (the font index the screens read). */
    public static void setDayPos(Context context, int day) {
        putInt(context, FONT_INDEX, day);
    }

    /** The workout's pro check (music, voice): the same as isTestIabEnabled. */
    public static boolean isSubscribed(Context context) {
        return isTestIabEnabled(context);
    }

    public static void setInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static int getIntPref(Context context, String key, int def) {
        return getInt(context, key, def);
    }

    public static boolean getBool(Context context, String key, boolean def) {
        return getBoolean(context, key, def);
    }

    public static void putBool(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void setString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String getStringPref(Context context, String key, String def) {
        return getString(context, key, def);
    }

    /** The user's weight in lb: the last one entered. */
    public static float getWeight(Context context) {
        return getLastInputWeight(context);
    }

    public static void setWeight(Context context, float lb) {
        setLastInputWeight(context, lb);
    }

    public static float getLastWeight(Context context) {
        return getLastInputWeight(context);
    }

    /** The user's height in cm: the last one entered. */
    public static float getHeight(Context context) {
        return getLastInputHeight(context);
    }

    public static void setHeight(Context context, float cm) {
        setLastInputHeight(context, cm);
    }

    public static void setLastUpdateWeightTime(Context context, long time) {
        putLong(context, LAST_UPDATE_WEIGHT_TIME, time);
    }

    public static int getUnitType(Context context) {
        return getWeightUnit(context);
    }

    public static boolean isProUser(Context context) {
        return ProStatus.isPro(context);
    }

    public static boolean isRestricted(Context context) {
        return ProStatus.isPro(context);
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static int getRestSeconds(Context context, int category) {
        return getRestTime(context, category);
    }

    /** Seconds of the running workout at its last exercise change (CountDownService keeps them in the session's event). */
    public static int getWorkoutTime(Context context) {
        return (int) (AdHelper.get(context).event.getEndTime() / 1000);
    }

    public static int getReadySeconds(Context context) {
        return getCountdownTime(context);
    }

    public static boolean isSoundEnabled(Context context) {
        return getBoolean(context, SOUND_ENABLED, true);
    }

    public static boolean isNotifyEnabled(Context context) {
        return getBoolean(context, NOTIFY_ENABLED, true);
    }

    /** The plan (level) the user is on. */
    public static int getLevel(Context context) {
        return getLevelPos(context);
    }

    public static int getCategoryPos(Context context) {
        return getLevelPos(context);
    }

    public static int getCurrentPlan(Context context) {
        return getLevelPos(context);
    }

    public static int getDayPos(Context context) {
        return getFontIndex(context);
    }

    public static void setStartIndex(Context context, int index) {
        putInt(context, START_INDEX, index);
    }

    public static int getOffset(Context context) {
        return getInt(context, OFFSET, 0);
    }

    public static void putOffset(Context context, int offset) {
        putInt(context, OFFSET, offset);
    }

    public static void putServiceState(Context context, String key, int state) {
        putInt(context, key, state);
    }

    public static void requestSync(Context context) {
        putBoolean(context, SYNC_REQUESTED, true);
    }

    /** A start-up flag that the app keeps under the callers' hidden key. */
    public static boolean isFlagEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), false);
    }

    /** Days since the app was first started, counting that day as 0. */
    public static int getInstallDay(Context context) {
        long installed = getLong(context, INSTALL_TIME, System.currentTimeMillis());
        return (int) ((System.currentTimeMillis() - installed) / (24L * 60 * 60 * 1000));
    }

    /** Calories of all the workouts in the history. */
    public static float getTotalCalories(Context context) {
        double total = 0;
        for (CalendarEvent event : RecordStore.getAllRecords(context, true)) {
            total += event.getCalories();
        }
        return (float) total;
    }

    /** The test group the user was put in (0 when none was given). */
    public static int getUserGroup(Context context) {
        return getInt(context, "user_group", 0);
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Debug switch: a locked workout shows the free-unlock dialog at once. */
    public static boolean isShowLuckyDialogDebug(Context context) {
        return getBoolean(context, "debug_lucky_dialog", false);
    }

    /** Debug switch: a locked workout opens without the video. */
    public static boolean isShowSelfRewardAdDebug(Context context) {
        return getBoolean(context, "debug_self_reward_ad", false);
    }
}
