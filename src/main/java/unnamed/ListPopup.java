package unnamed;

import android.widget.ListView;

public interface ListPopup {
    /**
     * Dismiss the popup.
     *
     * @see #show()
     */
    void dismiss();

    /**
     * @return <code>true</code> if the popup is showing, <code>false</code>
     * otherwise.
     */
    boolean isShowing();

    /**
     * @return the popup's list
     */
    public ListView getListView();

    /**
     * Show the popup list.
     */
    void show();
}
