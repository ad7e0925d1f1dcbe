package unnamed

import com.google.android.ui.TTSNotFoundActivity

/**
 * A Tts specific base fragment containing some shared behaviour for Tts
 * fragments.
 */
abstract class TtsBaseFragment : BaseFragment() {

    override fun onDestroyView() {
        // The super call comes first, so subclasses see the view already destroyed by the time
        // their hook runs.
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Called from [onDestroyView] after the super call.
     */
    abstract override fun clearViewCache()

    /**
     * Get the current activity casted to a [TTSNotFoundActivity] if attached to
     * one and null otherwise.
     */
    fun getTtsActivity(): TTSNotFoundActivity? {
        // Null when the fragment is detached or the host is another activity type.
        return activity.takeIf { isAdded } as? TTSNotFoundActivity
    }
}
