package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Puts a screen's fragment into its container. */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    /** Shows the fragment in the container in place of the one there. */
    public static void replaceFragment(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /** Adds the fragment to the container unless it is there already (kept over a restart). */
    public static void addFragment(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        if (!fragment.isAdded()) {
            manager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
        }
    }
}
