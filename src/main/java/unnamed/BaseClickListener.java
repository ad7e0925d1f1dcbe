/*
 * Routes every click to the subclass's onViewClick, which is the only method a subclass must
 * write.
 */
package unnamed;

import android.view.View;

public abstract class BaseClickListener implements View.OnClickListener {
    public abstract void onViewClick(View view);

    @Override
    public void onClick(View view) {
        onViewClick(view);
    }
}
