/*
 * Resolves the display locale against the language list in an asset file and caches exercise
 * details, keyed by id, parsed from the matching locale's text asset. getInstance builds the
 * singleton on first use: it fills the static code lists from support_languages.properties, then
 * loads the cache. On later calls it reloads only when the resolved locale has changed. refresh
 * must set assets before loadLanguage runs, because readAsset reads from that field.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public class LanguageManager {

    private static LanguageManager instance;

    public AssetManager assets;

    /**
     * Keyed by workout id and replaced as a whole by refresh.
     */
    public Map<Integer, ExerciseDetail> cache = new HashMap<>();

    /**
     * The configured app locale wins over the system configuration. The result is language_COUNTRY
     * when localeCodes lists that pair, else the language when languageCodes lists it, else en.
     * For example, pt with BR gives pt_BR if that pair is listed, otherwise pt or en.
     */
    public String getCurrentLocale(Context context) {
        String lan;
        String country;
        Locale locale = AppContextProvider.INSTANCE.getCurrentLocale();
        if (locale != null) {
            lan = locale.getLanguage().toLowerCase();
            country = locale.getCountry().toUpperCase();
        } else {
            // decide by first language
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and above the first entry of the locale list decides the language; the
                // country still comes from the configuration's locale field.
                lan = context.getResources().getConfiguration().getLocales().get(0).getLanguage().toLowerCase();
            } else {
                lan = context.getResources().getConfiguration().locale.getLanguage().toLowerCase();
            }
            country = context.getResources().getConfiguration().locale.getCountry().toUpperCase();
        }

        // Indonesian always uses the ID variant
        if ("in".equals(lan)) {
            country = "ID";
        }

        // Thai never uses a country variant
        if ("th".equals(lan)) {
            country = "";
        }

        String locale_current = lan;
        // 文字库存在该语言，否则回滚到英文
        if (!languageCodes.contains(locale_current)) {
            locale_current = "en";
        }

        // Checked after the fallback, so a listed language_COUNTRY pair wins even when the bare
        // language is absent from languageCodes.
        if (localeCodes.contains(lan + "_" + country)) {
            locale_current = lan + "_" + country;
        }

        return locale_current;
    }

    public static String readAsset(AssetManager assets, String locale) {
        return AssetFiles.readText(assets, locale);
    }

    private static Map<Integer, ExerciseDetail> loadTables(Context context, String text) {
        return ExerciseTableParser.INSTANCE.parse(context, text);
    }

    /**
     * Entries containing an underscore, such as pt_BR, go to localeCodes; bare codes go to
     * languageCodes.
     */
    public static List<String> languageCodes = new CopyOnWriteArrayList<>();
    public static List<String> localeCodes = new CopyOnWriteArrayList<>();

    public static LanguageManager getInstance(Context context) {
        if (instance == null) {
            try {
                {
                    Properties properties = new Properties();
                    // On a read failure the properties stay empty and both code lists end up
                    // cleared, so every locale resolves to "en". The opened stream is closed
                    // when the block exits.
                    try (InputStream inputStream = context.getAssets().open("support_languages.properties")) {
                        properties.load(inputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The property holds codes separated by @; a value with no @ adds nothing,
                    // leaving both lists empty.
                    String text = properties.containsKey("languages") ? properties.getProperty("languages") : "";
                    languageCodes.clear();
                    localeCodes.clear();
                    if (text != null && text.contains("@")) {
                        String[] languages = text.split("@");
                        for (String language : languages) {
                            if (language != null) {
                                if (language.contains("_")) {
                                    localeCodes.add(language);
                                } else {
                                    languageCodes.add(language);
                                }
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }

            // Created even when reading the list failed, so callers always receive an instance.
            instance = new LanguageManager();

            if (instance.cache == null || instance.cache.size() == 0) {
                instance.refresh(context);
            }
        } else {
            // Resolving the locale on every call lets a locale change take effect through a cache
            // reload.
            String currentLocale = instance.getCurrentLocale(context);
            if (!TextUtils.equals(currentLocale, instance.currentLocale)) {
                instance.refresh(context);
            }
        }
        return instance;
    }

    private void refresh(Context context) {
        instance.assets = context.getAssets();
        instance.currentLocale = getCurrentLocale(context);
        // currentLocale must be assigned first, since it is the argument here.
        instance.cache = instance.loadLanguage(context, currentLocale);
    }

    public String currentLocale = "";

    public Map<Integer, ExerciseDetail> loadLanguage(Context context, String locale) {
        String text = readAsset(assets, locale);
        return loadTables(context, text);
    }

    /**
     * Builds a new map holding only ids whose entry list is non-empty; every cached value must be
     * non-null or this throws.
     */
    public Map<Integer, List<WorkoutEntry>> getEntryLists() {
        Map<Integer, List<WorkoutEntry>> entryList = new HashMap<>();
        Set<Integer> it = cache.keySet();
        for (Integer id : it) {
            List<WorkoutEntry> list = cache.get(id).entries;
            if (list != null && list.size() > 0) {
                entryList.put(id, list);
            }
        }
        return entryList;
    }

    /**
     * Returns null when the id is not cached; otherwise the detail's list, which may itself be
     * null.
     */
    public List<WorkoutEntry> getEntries(int workout_id) {
        ExerciseDetail detail = cache.get(workout_id);
        if (detail != null) {
            return detail.entries;
        }
        return null;
    }
}
