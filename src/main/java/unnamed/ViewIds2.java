/*
 * Gives the share screens' view ids fixed names that their code reads in place of R.id. Each field
 * holds the same value as the R.id entry it is set from.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The share screens' id resources under the names their code uses. */
public class ViewIds2 {
    /**
     * The names differ from the resource names: toolbar is share_toolbar and sendText is tv_send.
     * To trace a view, search by the resource name on the right.
     */
    public static final int toolbar = R.id.share_toolbar;
    public static final int bgView = R.id.bg_view;
    public static final int backgroundGrid = R.id.background_grid;
    public static final int sendText = R.id.tv_send;
    public static final int floatLayout = R.id.float_layout;
    public static final int menuSend = R.id.menu_send;
    public static final int backButton = R.id.iv_back;
    public static final int closeButton = R.id.iv_close_send;
    public static final int shareButton = R.id.iv_share;
    public static final int previewImage = R.id.iv_preview;
    public static final int progressBar = R.id.progress_bar;
    public static final int appList = R.id.rv_apps;
    public static final int title = R.id.tv_dialog_title;
    public static final int message = R.id.tv_dialog_message;
    public static final int download = R.id.tv_download;
    public static final int cancel = R.id.tv_cancel;
    public static final int share = R.id.tv_share;
}
