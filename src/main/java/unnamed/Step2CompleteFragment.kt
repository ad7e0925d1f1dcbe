/*
 * The last page of the text-to-speech wizard: initViews labels it step 2 of 2, sends its button to
 * the owning activity's showMessage and reports that the page was shown to Logger2's listener.
 */
package unnamed

import android.widget.TextView

/** Wizard page of TTSNotFoundActivity: its button calls the activity's showMessage. */
class Step2CompleteFragment : TtsBaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = Step2CompleteFragment()
    }

    override fun getLayoutId() = LayoutResources.fragment_tts_not_found_step2_complete

    override fun initViews() {
        // Does nothing if the view does not exist yet. A null getTtsActivity turns the tap into a
        // no-op.
        val root = view ?: return
        root.findViewById<TextView>(IdResources.tv_step).text = getString(StringResources.step_progress, "2/2")
        root.findViewById<TextView>(IdResources.tv_next).setOnClickListener { getTtsActivity()?.showMessage() }
        Logger2.getInstance().notifyListener("Step2CompleteFragment", "show")
    }

    override fun clearViewCache() {}
}
