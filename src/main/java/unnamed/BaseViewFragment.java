package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Inflates getLayoutId() into rootView and runs the view hooks. Subclasses supply the layout and
 * the setup and teardown of their views.
 */
public abstract class BaseViewFragment extends Fragment {
    public Map<Integer, View> findViewCache;

    public BaseViewFragment() {
        findViewCache = new LinkedHashMap<>();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public void onPreInit() {
    }

    public abstract void clearViews();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.e(layoutInflater, "inflater");
        // attachToRoot is false because the returned view is attached by the container, not here.
        View root = layoutInflater.inflate(this.getLayoutId(), container, false);
        Intrinsics.d(root, "inflater.inflate(getLayout(), container, false)");
        this.setRootView(root);
        return getRootView();
    }

    @Override
    public void r0(Bundle bundle) {
        super.r0(bundle);
        // onPreInit always runs before initViews, so subclasses can prepare state that initViews
        // relies on.
        this.onPreInit();
        this.initViews();
    }

    @Override
    public void E0() {
        super.E0();
        // Views are cleared after super.E0() returns.
        this.clearViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.setActivity(activity);
    }

    protected Activity activity;
    public View rootView;

    protected final void setActivity(Activity activity) {
        Intrinsics.e(activity, "<set-?>");
        this.activity = activity;
    }

    public final View getRootView() {
        View view = this.rootView;
        // Reading rootView before onCreateView has run takes this branch.
        if(view == null) {
            Intrinsics.s("rootView");
        }
        return view;
    }

    public final void setRootView(View rootView) {
        Intrinsics.e(rootView, "<set-?>");
        this.rootView = rootView;
    }
}
