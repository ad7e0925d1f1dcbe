/*
 * Singleton around one SharedPreferences file holding the text-to-speech settings: engine name and
 * label, voice language and data, and flags the voice dialogs set. init must run first and keeps
 * the application context's file. Reads or writes before init throw IllegalStateException, except
 * getVolume, which answers 1.0.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The voice settings store (engine, voice language, voice data and the TTS dialogs' flags).
 * TtsPrefs is the same store under its other name.
 */
object Preferences {
    /**
     * Lets Java callers reach the object as the field Preferences.instance.
     */
    @JvmField
    val instance: Preferences = this

    /**
     * Volatile so that the file opened by init on one thread is seen by reads on another.
     */
    @Volatile
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("tts_settings", Context.MODE_PRIVATE)
    }

    /** Opened by TtsManager with the application context before anything else reads it. */
    private fun sp(): SharedPreferences = prefs ?: throw IllegalStateException("voice settings not opened")

    /**
     * Getters never return null: a missing key reads as "", and putStr writes "" in place of null.
     */
    private fun str(key: String) = sp().getString(key, "") ?: ""
    private fun putStr(key: String, value: String?) = sp().edit().putString(key, value ?: "").apply()
    /**
     * Flags default to false unless a default is passed. Audio focus and data checking pass true.
     */
    private fun bool(key: String, def: Boolean = false) = sp().getBoolean(key, def)
    private fun putBool(key: String, value: Boolean) = sp().edit().putBoolean(key, value).apply()

    fun getEngine() = str("tts_engine_name")
    fun setEngine(value: String?) = putStr("tts_engine_name", value)
    /**
     * setEngineName and setEngineLabel are other names that write the same keys as setEngine and
     * setLabel.
     */
    fun setEngineName(value: String?) = setEngine(value)
    fun getLabel() = str("tts_engine_label")
    fun setLabel(value: String?) = putStr("tts_engine_label", value)
    fun setEngineLabel(value: String?) = setLabel(value)
    fun getLanguage() = str("tts_voice_language")
    fun setLanguage(value: String?) = putStr("tts_voice_language", value)
    fun getVoiceData() = str("tts_voice_data")
    fun setVoiceData(value: String?) = putStr("tts_voice_data", value)
    /**
     * Volume is only read here. It answers 1.0 both when unset and before init.
     */
    fun getVolume() = prefs?.getFloat("tts_volume", 1.0f) ?: 1.0f

    fun isEngineSelected() = bool("tts_engine_selected")
    fun setEngineSelected(value: Boolean) = putBool("tts_engine_selected", value)
    fun isEngineReady() = bool("tts_engine_ready")
    fun setEngineReady(value: Boolean) = putBool("tts_engine_ready", value)
    fun isDataNotInstalled() = bool("tts_data_not_installed")
    fun setDataNotInstalled(value: Boolean) = putBool("tts_data_not_installed", value)
    fun isNoEngine() = bool("tts_no_engine")
    fun setNoEngine(value: Boolean) = putBool("tts_no_engine", value)
    fun isNoTtsShown() = bool("tts_no_tts_shown")
    fun setNoTtsShown(value: Boolean) = putBool("tts_no_tts_shown", value)
    fun isInstallDialogShown() = bool("tts_install_dialog_shown")
    fun setInstallDialogShown(value: Boolean) = putBool("tts_install_dialog_shown", value)
    fun isFallback() = bool("tts_fallback")
    fun setFallback(value: Boolean) = putBool("tts_fallback", value)
    fun isForceDefault() = bool("tts_force_default")
    fun isAudioFocusEnabled() = bool("tts_audio_focus", true)
    fun isCheckEnabled() = bool("tts_check_data", true)

    /** Voice switched off entirely (isRunning) or another speaker active (isEngineActive). */
    fun isEnabled() = bool("tts_voice_off")
    fun setSpeechEnabled(value: Boolean) = putBool("tts_voice_off", value)
    fun isEngineActive() = bool("tts_engine_active")
    fun isSilenced() = bool("tts_muted")
    fun setMuted(value: Boolean) = putBool("tts_muted", value)

    /**
     * The show count and the shown-enough flag are stored separately. Nothing here derives the
     * flag from the count.
     */
    fun getShowCount() = sp().getInt("tts_not_found_show_count", 0)
    fun setShowCount(value: Int) = sp().edit().putInt("tts_not_found_show_count", value).apply()
    fun isShownEnough() = bool("tts_not_found_shown_enough")
    fun setShownEnough(value: Boolean) = putBool("tts_not_found_shown_enough", value)
}
