/*
 * A static table of language options, each pairing a display name, a resource-style code and a
 * Locale, built once when the class loads. getLanguages returns the ordered list of all 42
 * options, and getDefaultLanguage returns the English entry. The list order comes from the array
 * literal, not from the order in which the fields are declared.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class Languages {
    /**
     * One constant per supported language; each is created in the static block below and also
     * placed in languageList.
     */
    private static final LanguageOption english;
    private static final LanguageOption french;
    private static final LanguageOption italian;
    private static final LanguageOption german;
    private static final LanguageOption spanish;
    private static final LanguageOption spanishMexico;
    private static final LanguageOption russian;
    private static final LanguageOption portuguese;
    private static final LanguageOption portugueseBrazil;
    private static final LanguageOption portuguesePortugal;
    private static final LanguageOption dutch;
    private static final LanguageOption swedish;
    private static final LanguageOption polish;
    private static final LanguageOption japanese;
    private static final LanguageOption korean;
    private static final LanguageOption turkish;
    private static final LanguageOption danish;
    private static final LanguageOption arabic;
    private static final LanguageOption indonesian;
    private static final LanguageOption persian;
    private static final LanguageOption chineseSimplified;
    private static final LanguageOption chineseTraditional;
    private static final LanguageOption latvian;
    private static final LanguageOption malay;
    private static final LanguageOption vietnamese;
    private static final LanguageOption thai;
    private static final LanguageOption ukrainian;
    private static final LanguageOption bulgarian;
    private static final LanguageOption czech;
    private static final LanguageOption greek;
    private static final LanguageOption hindi;
    private static final LanguageOption croatian;
    private static final LanguageOption hungarian;
    private static final LanguageOption romanian;
    private static final LanguageOption serbian;
    private static final LanguageOption hebrew;
    private static final LanguageOption norwegian;
    private static final LanguageOption urdu;
    private static final LanguageOption finnish;
    private static final LanguageOption macedonian;
    private static final LanguageOption slovak;
    private static final LanguageOption albanian;
    /**
     * A fixed-size list from Arrays.asList: set can replace elements, but add or remove throws
     * UnsupportedOperationException.
     */
    private static List<LanguageOption> languageList;

    static {
        // Kotlin's checkNotNullExpressionValue throws if the platform constant is null; the string
        // only names the expression in that error.
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        english = new LanguageOption("English", "en", locale);
        french = new LanguageOption("Fran\u00e7ais", "fr", new Locale("fr"));
        italian = new LanguageOption("Italiano", "it", new Locale("it"));
        german = new LanguageOption("Deutsch", "de", new Locale("de"));
        spanish = new LanguageOption("Espa\u00f1ol", "es", new Locale("es"));
        // Regional variants use the Android resource qualifier form language-rREGION for the code,
        // while the Locale takes the language and country separately, e.g. es-rMX paired with
        // Locale("es", "MX").
        spanishMexico = new LanguageOption("Espa\u00f1ol (M\u00e9xico)", "es-rMX", new Locale("es", "MX"));
        russian = new LanguageOption("\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "ru", new Locale("ru"));
        portuguese = new LanguageOption("Portugu\u00eas", "pt", new Locale("pt"));
        portugueseBrazil = new LanguageOption("Portugu\u00eas (Brasil)", "pt-rBR", new Locale("pt", "BR"));
        portuguesePortugal = new LanguageOption("Portugu\u00eas (Portugal)", "pt-rPT", new Locale("pt", "PT"));
        dutch = new LanguageOption("Nederlands", "nl", new Locale("nl"));
        swedish = new LanguageOption("Svenska", "sv", new Locale("sv"));
        polish = new LanguageOption("Polski", "pl", new Locale("pl"));
        japanese = new LanguageOption("\u65e5\u672c\u8a9e", "ja", new Locale("ja"));
        korean = new LanguageOption("\ud55c\uad6d\uc5b4", "ko", new Locale("ko"));
        turkish = new LanguageOption("T\u00fcrk\u00e7e", "tr", new Locale("tr"));
        danish = new LanguageOption("Dansk", "da", new Locale("da"));
        arabic = new LanguageOption("\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar", new Locale("ar"));
        // Indonesian and Hebrew use the legacy ISO 639 codes in and iw, matching the language
        // passed to each Locale. This Locale also carries the country ID although the code has no
        // region part; Thai does the same with TH.
        indonesian = new LanguageOption("Indonesia", "in", new Locale("in", "ID"));
        persian = new LanguageOption("\u0641\u0627\u0631\u0633\u06cc", "fa", new Locale("fa"));
        // The Chinese entries use the built-in Locale constants for zh_CN and zh_TW, so each code
        // carries a region qualifier.
        Locale locale2 = Locale.SIMPLIFIED_CHINESE;
        Intrinsics.checkNotNullExpressionValue(locale2, "SIMPLIFIED_CHINESE");
        chineseSimplified = new LanguageOption("\u7b80\u4f53\u4e2d\u6587", "zh-rCN", locale2);
        Locale locale3 = Locale.TAIWAN;
        Intrinsics.checkNotNullExpressionValue(locale3, "TAIWAN");
        chineseTraditional = new LanguageOption("\u7e41\u9ad4\u4e2d\u6587", "zh-rTW", locale3);
        latvian = new LanguageOption("Latvian", "lv", new Locale("lv"));
        malay = new LanguageOption("Melayu", "ms", new Locale("ms"));
        vietnamese = new LanguageOption("Vi\u1ec7t", "vi", new Locale("vi"));
        thai = new LanguageOption("\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22", "th", new Locale("th", "TH"));
        ukrainian = new LanguageOption("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439", "uk", new Locale("uk"));
        bulgarian = new LanguageOption("\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438", "bg", new Locale("bg"));
        czech = new LanguageOption("\u010ce\u0161tina", "cs", new Locale("cs"));
        greek = new LanguageOption("E\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "el", new Locale("el"));
        hindi = new LanguageOption("\u0939\u093f\u0902\u0926\u0940", "hi", new Locale("hi"));
        croatian = new LanguageOption("Hrvatski", "hr", new Locale("hr"));
        hungarian = new LanguageOption("Magyar", "hu", new Locale("hu"));
        romanian = new LanguageOption("Rom\u00e2n", "ro", new Locale("ro"));
        serbian = new LanguageOption("\u0421\u0440\u043f\u0441\u043a\u0438", "sr", new Locale("sr"));
        hebrew = new LanguageOption("\u05e2\u05d1\u05e8\u05d9\u05ea", "iw", new Locale("iw"));
        norwegian = new LanguageOption("Norsk", "nb", new Locale("nb"));
        urdu = new LanguageOption("\u0627\u0631\u062f\u0648", "ur", new Locale("ur"));
        finnish = new LanguageOption("Suomi", "fi", new Locale("fi"));
        macedonian = new LanguageOption("\u043c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438 \u0458\u0430\u0437\u0438\u043a", "mk", new Locale("mk"));
        slovak = new LanguageOption("sloven\u010dina", "sk", new Locale("sk"));
        albanian = new LanguageOption("shqiptare", "sq", new Locale("sq"));
        // The list holds each declared option exactly once, 42 in all, and its order is the
        // display order: portuguesePortugal sits after norwegian and urdu comes last. Adding a
        // language needs both a field and an entry here.
        languageList = Arrays.asList(new LanguageOption[]{
                english, french, italian, german, spanish, spanishMexico, russian, portuguese,
                portugueseBrazil, dutch, swedish, polish, japanese, korean, turkish, danish,
                arabic, indonesian, persian, chineseSimplified, chineseTraditional, latvian,
                malay, vietnamese, thai, ukrainian, bulgarian, czech, greek, hindi, croatian,
                hungarian, romanian, serbian, hebrew, norwegian, portuguesePortugal, finnish,
                macedonian, slovak, albanian, urdu
        });
    }

    /**
     * Returns the shared list itself, not a copy, so a set on it is seen by every later caller.
     */
    public static final List<LanguageOption> getLanguages() {
        return languageList;
    }
    /**
     * English is the fallback and also the first list entry.
     */
    public static final LanguageOption getDefaultLanguage() {
        return english;
    }
}
