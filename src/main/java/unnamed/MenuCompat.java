package unnamed;

import android.view.Menu;

public interface MenuCompat extends Menu {}
