package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public abstract class MainThreadFragment extends Fragment {

    protected Handler handler;

    @Override
    public void C0() {
        super.C0();
    }

    @Override
    public void R0(int requestCode, String[] permissions, int[] grantResults) {
        super.R0(requestCode, permissions, grantResults);
        PermissionDispatcher.dispatchResult(requestCode, permissions, grantResults);
    }

    protected abstract void refreshContent();

    @Override
    public void U0() {
        super.U0();
        refreshContent();
    }

    @Override
    public void r0(Bundle savedInstanceState) {
        super.r0(savedInstanceState);

        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void x0(Bundle savedInstanceState) {
            super.x0(savedInstanceState);
    }
}
