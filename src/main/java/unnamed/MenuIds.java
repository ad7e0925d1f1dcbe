package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The share screens' menu resources under the names their code uses. */
public class MenuIds {
    public static final int shareMenu = R.menu.menu_share;
}
