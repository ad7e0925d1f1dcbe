package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Menu of the shopping list screen. */
public class Menus {
    public static final int menu_shopping_list = R.menu.menu_shopping_list;
}
