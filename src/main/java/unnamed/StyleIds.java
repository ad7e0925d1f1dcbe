/*
 * Gives the v7 alert dialog theme's style id under one constant.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Theme of HeightWeightDialog. */
public class StyleIds {
    public static final int dialogStyle = R.style.v7_alert_dialog_theme;
}
