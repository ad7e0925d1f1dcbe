/*
 * Fragment that shows step 2/2 of a flow whose clicks go to a TTSNotFoundActivity. initViews sets
 * the step label and writes a download tip naming the device's current language. It then binds the
 * tip and the button, both of which open TTS settings on that activity, and each action is
 * reported through Logger2. Views are fetched through findCachedView, whose id-to-view cache is
 * emptied in onDestroyView.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.ui.TTSNotFoundActivity;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Step2WaitingFragment
        extends TtsBaseFragment {
    public static final Step2WaitingFragment.Companion Companion = new Step2WaitingFragment.Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    /**
     * Both targets run the same action; only the logged label differs.
     */
    private final void bindClickListeners() {
        ((TextView) this.findCachedView(TtsIds.downloadTipText)).setOnClickListener(view -> onTipClick(this, view));
        ((TextView) this.findCachedView(TtsIds.downloadButton)).setOnClickListener(view -> onDownClick(this, view));
    }

    private static final void onTipClick(Step2WaitingFragment this$0, View it) {
        // A null activity skips opening settings, but the click is still logged.
        TTSNotFoundActivity ttsActivity = this$0.getTtsActivity();
        if (ttsActivity != null) {
            ttsActivity.openTtsSettings();
        }
        Logger2.getInstance().notifyListener("TTSNotFoundStep2WaitingFragment", "click down tip");
    }

    private static final void onDownClick(Step2WaitingFragment this$0, View it) {
        TTSNotFoundActivity ttsActivity = this$0.getTtsActivity();
        if (ttsActivity != null) {
            ttsActivity.openTtsSettings();
        }
        Logger2.getInstance().notifyListener("TTSNotFoundStep2WaitingFragment", "click down");
    }

    private final void updateDownloadText() {
        // getResources needs an attached fragment, so an unattached one returns and leaves the
        // text unchanged.
        if (!this.isAdded()) {
            return;
        }

        Resources resources = this.getResources();

        Configuration configuration = resources.getConfiguration();

        Locale locale = configuration.locale;

        if (locale == null) {
            return;
        }

        String countryName = locale.getDisplayCountry();
        StringBuilder localeName = new StringBuilder();

        localeName.append("<font color='#004AFF'><u>");
        // Example, with an English default locale: en_US gives English(United States), while a
        // locale with no country, such as plain fr, gives just French.
        if (countryName.length() > 0) {
            localeName
                    .append(locale.getDisplayLanguage())
                    .append("(")
                    .append(locale.getDisplayCountry())
                    .append(")");

        } else {
            localeName.append(locale.getDisplayLanguage());
        }
        localeName.append("</u></font>");

        // The localized format receives the underlined, colored name, and Html.fromHtml turns the
        // markup into styled text.
        String text = this.getString(TtsStrings.downloadLanguageFormat, localeName.toString());
        ((TextView) this.findCachedView(TtsIds.downloadTipText)).setText(Html.fromHtml(text));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is destroyed, so a later view does not get views
        // from the old one.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return TtsLayouts.fragmentStep2Waiting;
    }

    @Override
    public void initViews() {
        ((TextView) this.findCachedView(TtsIds.stepText)).setText(this.getString(TtsStrings.stepFormat, "2/2"));
        this.updateDownloadText();
        this.bindClickListeners();
        Logger2.getInstance().notifyListener("TTSNotFoundStep2WaitingFragment", "show");
    }

    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        // On a miss the view is looked up in the root view and cached only if found, so a missing
        // id or absent root returns null and is tried again next time.
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with no arguments.
         */
        public final Step2WaitingFragment newInstance() {
            return new Step2WaitingFragment();
        }
    }
}
