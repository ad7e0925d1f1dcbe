/*
 * Keeps an app-wide language choice and applies it to Contexts. setLanguageList reads a
 * comma-separated code list and keeps only codes that match Languages.getLanguages(). It stores
 * them in the lazily created LanguageStore, then reconciles the saved selection from LanguageSp
 * and wraps the context. resolveLocale uses the store's selected language, or a locale built from
 * a string resource when nothing matches, and records the result in currentLocale. Index lookups
 * read the stored list, so setLanguageList must run before they give meaningful results.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.util.Log
import calvavan.hipsworkout.bootyworkout.legworkouts.R
import java.util.Locale

object AppContextProvider {
    private val storeLazy = lazy { LanguageStore() }
    /**
     * Starts from the device default and is replaced every time resolveLocale runs.
     */
    private var currentLocale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        LocaleList.getDefault()[0]
    } else {
        Locale.getDefault()
    }

    private fun store(): LanguageStore = storeLazy.value

    @JvmStatic
    fun wrap(base: Context): Context {
        Log.d("MultiLanguageUtil", "attachBaseContext curSel: ${store().selectedCode()}")
        return wrapContext(base)
    }

    private fun wrapContext(baseContext: Context): Context {
        try {
            val locale = resolveLocale(baseContext)
            // Only a locale with an empty language skips the update, and then the base context is
            // returned unchanged.
            if (!TextUtils.isEmpty(locale.language)) {
                val configuration = baseContext.resources.configuration
                configuration.setLocale(locale)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On N and above a new context carrying the configuration is returned; older
                    // versions update the base resources in place and fall through to return
                    // baseContext.
                    return baseContext.createConfigurationContext(configuration)
                }
                @Suppress("DEPRECATION")
                baseContext.resources.updateConfiguration(configuration, null)
            }
            Log.d("MultiLanguageUtil", "createConfigurationResources set current language：" + locale.language + "_" + locale.country)
        } catch (e: Exception) {
            // Any failure leaves baseContext returned as it was passed in.
            e.printStackTrace()
        }
        return baseContext
    }

    private fun resolveLocale(baseContext: Context): Locale {
        val matched = findLanguage(store().selectedCode())
        // A selected code that is empty or absent from the current list falls back to the
        // resource-based system locale.
        val selectedLocale = matched?.locale() ?: getSystemLocale(baseContext)
        currentLocale = selectedLocale
        return selectedLocale
    }

    @JvmStatic
    fun getLanguageNames(): List<String> {
        return store().languageList().map { it.displayName() }
    }

    @JvmStatic
    fun getSelectedLanguageName(context: Context): String {
        val selected = store().selectedCode()
        // An empty code means no explicit choice, so the resource default label is shown instead
        // of a language name.
        return if (selected == "") {
            context.getString(R.string.language_default_text)
        } else {
            (findLanguage(selected) ?: Languages.getDefaultLanguage()).displayName()
        }
    }

    @JvmStatic
    fun getSelectedIndex(): Int {
        // Gives -1 when the selected code is not in the list, as indexOfFirst does.
        return indexOfLanguage(store().selectedCode())
    }

    private fun getSystemLocale(baseContext: Context): Locale {
        val appContext = baseContext.applicationContext ?: baseContext
        var localeCode = appContext.getString(R.string.alpha_lan_country)
        var countryCode = ""
        // For example, "pt_BR" splits into language "pt" and country "BR". A value without an
        // underscore keeps an empty country, and an empty value becomes "en".
        if (localeCode.contains("_")) {
            countryCode = localeCode.split("_").toTypedArray()[1]
            localeCode = localeCode.split("_").toTypedArray()[0]
        } else if (TextUtils.isEmpty(localeCode)) {
            localeCode = "en"
        }
        Log.d("MultiLanguageUtil", "sys select result language_country:${localeCode}_$countryCode")
        return Locale(localeCode, countryCode)
    }

    @JvmStatic
    fun setLanguageList(
        baseContext: Context,
        lanStringList: String,
        reLoadDefaultIndexer: Function0<Int>?,
    ): Context {
        if (lanStringList.isEmpty()) {
            Log.e("MultiLanguageUtil", "language list can not be empty！")
            return baseContext
        }
        // Quotes are stripped so that input such as 'en', "fr" yields en and fr after splitting
        // and trimming; unsupported codes are logged and dropped.
        val reListStr =
            lanStringList.replace("\"", "").replace("'", "")
        val splist = reListStr.split(",")
        val languageInfoSFS = splist.map {
            it.trim().toString()
        }.mapNotNull {
            val info = findSupportedLanguage(it)
            if (info == null) {
                Log.e("MultiLanguageUtil", "code:$it no support,add failed")
            }
            info
        }
        // The list must be stored first, because resolveSelectedLanguage checks the saved
        // selection against it.
        store().updateLanguageList(languageInfoSFS)
        val hasLanSel = resolveSelectedLanguage(baseContext)
        // The provider is consulted only when no selection survives reconciliation, and its index
        // still goes through the range check in setSelectedLanguage.
        if (hasLanSel == "" && reLoadDefaultIndexer != null) {
            Log.e("MultiLanguageUtil", "current no select language,initIndexIfNone")
            setSelectedLanguage(baseContext, reLoadDefaultIndexer.invoke())
        }
        return wrap(baseContext)
    }

    @JvmStatic
    fun applyLocale(baseContext: Context): Locale {
        var locale = resolveLocale(baseContext)
        try {
            val configuration = baseContext.resources.configuration
            configuration.setLocale(locale)
            if (baseContext.applicationContext != null) {
                baseContext.applicationContext.createConfigurationContext(configuration)
            }
            Log.d("MultiLanguageUtil", "setConfiguration lan=" + locale.language + ";country=" + locale.country)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return locale
    }

    @JvmStatic
    fun setSelectedLanguage(baseContext: Context, selectIndex: Int): Locale {
        // For an out-of-range index nothing is saved, and Locale.ROOT is returned.
        if (selectIndex < 0 || selectIndex >= store().languageList().size) {
            Log.e("MultiLanguageUtil", "setSelLanguage index=$selectIndex illegal index！")
            return Locale.ROOT
        }
        val sellanguge = languageCodeAt(selectIndex)
        // The code is persisted and then put in the store, so that applyLocale's resolveLocale
        // sees the new choice.
        LanguageSp.INSTANCE.saveLanguageSel(baseContext, sellanguge)
        store().updateSelectedCode(sellanguge)
        Log.d("MultiLanguageUtil", "setSelLanguage lanSel=$sellanguge")
        return applyLocale(baseContext)
    }

    fun createIndexProvider(baseContext: Context, selectIndex: Int): Function0<Int>? {
        if (selectIndex != -1) {
            try {
                // A provider capturing the index is returned only when the index is not -1 and
                // this check returns false; an exception here yields null.
                if (!LanguageSp.INSTANCE.checkAndMarkCompatOld(baseContext)) {
                    return { selectIndex }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun getCurrentLocale(): Locale {
        return currentLocale
    }

    private fun findLanguage(languageCode: String): LanguageOption? {
        // Matching is delegated to LanguageOption.matches, and the first match in list order wins.
        return store().languageList().find { it.matches(languageCode) }
    }

    private fun findSupportedLanguage(languageCode: String): LanguageOption? {
        return Languages.getLanguages().find { it.matches(languageCode) }
    }

    private fun indexOfLanguage(languageCode: String): Int {
        return store().languageList().indexOfFirst { it.matches(languageCode) }
    }

    private fun languageCodeAt(index: Int): String {
        return if (index in store().languageList().indices) {
            store().languageList()[index].code()
        } else {
            ""
        }
    }

    private fun resolveSelectedLanguage(baseContext: Context): String {
        val savedSelection = LanguageSp.INSTANCE.getLanguageSel(baseContext)
        // A saved code that is no longer in the list is cleared both in preferences and in the
        // store.
        if (savedSelection != "" && findLanguage(savedSelection) == null) {
            Log.w("MultiLanguageUtil", "selected language：" + savedSelection + "has deleted")
            LanguageSp.INSTANCE.saveLanguageSel(baseContext, "")
            store().updateSelectedCode("")
        } else {
            Log.d("MultiLanguageUtil", "has selected：$savedSelection")
            store().updateSelectedCode(savedSelection)
        }
        return store().selectedCode()
    }
}
