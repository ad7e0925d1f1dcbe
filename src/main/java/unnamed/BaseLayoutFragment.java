package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseLayoutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup_container, Bundle bundle_saved_instance) {
        return inflater.inflate(getLayoutResId(), viewGroup_container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected final View findView(int id) {
        return getView() != null ? getView().findViewById(id) : null;
    }

    public abstract void initData();

    public abstract int getLayoutResId();

    public abstract void setupListeners();

    @Override
    public void onActivityCreated(Bundle bundle_saved_instance) {
        super.onActivityCreated(bundle_saved_instance);
        initData();
        setupListeners();
    }

    @Override
    public void onCreate(Bundle bundle_saved_instance) {
        super.onCreate(bundle_saved_instance);
    }
}
