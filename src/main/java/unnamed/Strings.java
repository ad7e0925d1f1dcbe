package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The consent check's progress and error texts. */
public class Strings {
    public static final int LOADING_MESSAGE = R.string.consent_loading;
    public static final int ERROR_MESSAGE = R.string.consent_error;
    public static final int shopping_list_title = R.string.recipe_shopping_list;
}
