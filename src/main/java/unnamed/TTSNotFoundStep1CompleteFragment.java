package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.ui.TTSNotFoundActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TTSNotFoundStep1CompleteFragment extends TtsBaseFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private static final String TAG = "TTSNotFoundStep1CompleteFragment";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TTSNotFoundStep1CompleteFragment newInstance() {
            return new TTSNotFoundStep1CompleteFragment();
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.fragment_tts_not_found_step1_complete;
    }

    @Override
    public void initViews() {
        ((TextView) findCachedViewById(IdResources.tv_step)).setText(getString(StringResources.step_progress, "1/2"));
        setupClickListener();
        Logger2.getInstance().notifyListener(TAG, "show");
    }

    private final void setupClickListener() {
        ((TextView) findCachedViewById(IdResources.tv_next)).setOnClickListener(view -> setupClickListener$lambda$0(this, view));
    }

    private static final void setupClickListener$lambda$0(TTSNotFoundStep1CompleteFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TTSNotFoundActivity ttsActivity = this$0.getTtsActivity();
        if (ttsActivity != null) {
            ttsActivity.moveToStep2();
        }
        Logger2.getInstance().notifyListener(TAG, "click btn");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View v = map.get(Integer.valueOf(id));
        if (v == null) {
            View rootView = getView();
            if (rootView == null || (v = rootView.findViewById(id)) == null) {
                return null;
            }
            map.put(Integer.valueOf(id), v);
            return v;
        }
        return v;
    }
}
