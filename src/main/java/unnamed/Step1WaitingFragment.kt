/*
 * Another step-1 page of the text-to-speech wizard, using its own layout: it shows the same "1/2"
 * progress, sends its button to the activity's openPlayStore and reports that the page was shown
 * to Logger2's listener under its own name.
 */
package unnamed

import android.widget.TextView

/** Wizard page of TTSNotFoundActivity: its button calls the activity's openPlayStore. */
class Step1WaitingFragment : TtsBaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = Step1WaitingFragment()
    }

    override fun getLayoutId() = LayoutResources.fragment_tts_not_found_step1_waiting

    override fun initViews() {
        // Does nothing if the view does not exist yet. A null getTtsActivity turns the tap into a
        // no-op.
        val root = view ?: return
        root.findViewById<TextView>(IdResources.tv_step).text = getString(StringResources.step_progress, "1/2")
        root.findViewById<TextView>(IdResources.tv_next).setOnClickListener { getTtsActivity()?.openPlayStore() }
        Logger2.getInstance().notifyListener("Step1WaitingFragment", "show")
    }

    override fun clearViewCache() {}
}
