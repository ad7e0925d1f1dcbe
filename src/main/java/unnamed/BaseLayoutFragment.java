package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseLayoutFragment extends Fragment {
    @Override
    public View B0(LayoutInflater inflater, ViewGroup viewGroup_container, Bundle bundle_saved_instance) {
        return inflater.inflate(getLayoutResId(), viewGroup_container, false);
    }

    @Override
    public void E0() {
        super.E0();
    }

    @Override
    public void N0() {
        super.N0();
    }

    @Override
    public void S0() {
        super.S0();
    }

    protected final View findView(int id) {
        return e0() != null ? e0().findViewById(id) : null;
    }

    public abstract void initData();

    public abstract int getLayoutResId();

    public abstract void setupListeners();

    @Override
    public void r0(Bundle bundle_saved_instance) {
        super.r0(bundle_saved_instance);
        initData();
        setupListeners();
    }

    @Override
    public void x0(Bundle bundle_saved_instance) {
        super.x0(bundle_saved_instance);
    }
}
