package unnamed;

import androidx.fragment.app.Fragment;

/** The app's base fragment: each screen part names itself for the screen trail. */
public abstract class AppFragment extends Fragment {

    protected String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker.getInstance().log(getFragmentName());
    }
}
