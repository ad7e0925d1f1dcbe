/*
 * A RelativeLayout that, unless told otherwise, asks its parent on every touch event not to
 * intercept the gesture. This keeps a scrolling parent from taking over touches that land on this
 * layout.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class GetTouchRelativeLayout extends RelativeLayout {

    public GetTouchRelativeLayout(Context context) {
        super(context);
        init();
    }

    public GetTouchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GetTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    private boolean canParentTouch = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!canParentTouch) {
            // The request is sent again on each event because parents clear it when a gesture
            // ends; setIsCanParentTouch(true) stops it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }


    public void setIsCanParentTouch(boolean canTouch) {
        canParentTouch = canTouch;
    }
}
