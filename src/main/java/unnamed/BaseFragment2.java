package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** A fragment built from one layout: it inflates getLayoutId(), then finds its views and sets them up. */
public abstract class BaseFragment2 extends Fragment {
    protected View rootView;

    public abstract int getLayoutId();

    public abstract void findViews();

    public abstract void initViews();

    /** Nothing to load while the fragment is off screen. */
    protected boolean shouldSkipLoading() {
        return !isAdded() || getActivity() == null;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        findViews();
        initViews();
        return rootView;
    }
}
