/*
 * Second and last step of a text-to-speech help flow. Once its views exist it shows "2/2", the
 * device locale's language and country, and a next button that asks the hosting
 * TTSNotFoundActivity to open the TTS settings. The show and click events are each logged. Views
 * are looked up through this fragment's own viewCache, which is filled on demand from getView and
 * emptied after the view is destroyed.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.google.android.ui.TTSNotFoundActivity;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Step2Fragment extends TtsBaseFragment {
    /**
     * Companion exposing newInstance as the way to create the fragment.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * A separate cache from the base class; clearViewCache empties only this one.
     */
    public Map<Integer, View> viewCache;

    /**
     * The handler receives the fragment explicitly, so the click works through the same instance
     * that set it up.
     */
    private void setupNextButton() {
        ((TextView)this.findCachedView(IdResources.nextButton)).setOnClickListener(view -> onNextButtonClick(this, view));
    }

    private void updateLocaleLabel() {
        // Without this check, getResources would fail while the fragment is detached.
        if(!this.isAdded()) {
            return;
        }

        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = configuration.locale;
        if(locale != null) {
            TextView label = (TextView)this.findCachedView(IdResources.languageText);

            {
                Object text;
                // For example, an English/United States locale gives "English(United States)",
                // with no space before the parenthesis. A locale with no country shows only the
                // language.
                if(locale.getDisplayCountry().length() > 0) {
                    text = (new StringBuilder()).append(locale.getDisplayLanguage()).append("(").append(locale.getDisplayCountry()).append(")").toString();
                } else {
                    text = locale.getDisplayLanguage();
                }
                label.setText((CharSequence)text);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super ensures that views from the destroyed layout are not returned once
        // a new view is created.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.ttsStep2;
    }


    @Override
    public void initViews() {
        TextView stepText = (TextView)this.findCachedView(IdResources.stepText);
        // The "2/2" argument is substituted into the stepProgress format string.
        stepText.setText(this.getString(StringResources.stepProgress, "2/2"));
        this.updateLocaleLabel();
        this.setupNextButton();
        Logger2.getInstance().notifyListener("TTSNotFoundStep2Fragment", "show");
    }


    public Step2Fragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * A cache hit is returned directly. On a miss the view is searched under getView. null comes
     * back when there is no root view or no match, and only non-null results are cached, so a
     * failed lookup is retried next time.
     */
    public View findCachedView(int fragmentId) {
        View cacheView = this.viewCache.get(fragmentId);
        if(cacheView == null) {
            View rootView = this.getView();
            if(rootView == null) {
                return null;
            }

            cacheView = rootView.findViewById(fragmentId);
            if(cacheView != null) {
                this.viewCache.put(fragmentId, cacheView);
            }
        }

        return cacheView;
    }

    private static final void onNextButtonClick(Step2Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TTSNotFoundActivity activity = fragment.getTtsActivity();
        // When the host is missing, nothing opens, but the click is still logged.
        if(activity != null) {
            activity.openTtsSettings();
        }

        Logger2.getInstance().notifyListener("TTSNotFoundStep2Fragment", "click next");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Step2Fragment newInstance() {
            return new Step2Fragment();
        }
    }


}
