/*
 * Fragment base that inflates a subclass-chosen layout and keeps both the root view and the host
 * activity. It fixes a setup order for subclasses. onCreateView inflates getLayoutId and stores
 * the root, onActivityCreated runs onPreInit and then initViews, and onDestroyView ends by calling
 * clearViews. initViews can therefore rely on rootView already being set.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseViewFragment extends Fragment {
    public Map<Integer, View> findViewCache;

    public BaseViewFragment() {
        findViewCache = new LinkedHashMap<>();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * Empty hook that runs just before initViews; subclasses override it when they need earlier
     * setup.
     */
    public void onPreInit() {
    }

    public abstract void clearViews();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated with the container for layout parameters but not attached, since
        // the fragment framework adds it itself.
        View root = layoutInflater.inflate(this.getLayoutId(), container, false);
        Intrinsics.checkNotNullExpressionValue(root, "inflater.inflate(getLayout(), container, false)");
        this.setRootView(root);
        return getRootView();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.onPreInit();
        this.initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are cleared after super.onDestroyView() returns.
        this.clearViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored on each attach, so the field holds the most recently attached activity.
        this.setActivity(activity);
    }

    protected Activity activity;
    public View rootView;

    protected final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    /**
     * Throws if read before onCreateView has set the root view.
     */
    public final View getRootView() {
        View view = this.rootView;
        if(view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }
        return view;
    }

    public final void setRootView(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "<set-?>");
        this.rootView = rootView;
    }
}
