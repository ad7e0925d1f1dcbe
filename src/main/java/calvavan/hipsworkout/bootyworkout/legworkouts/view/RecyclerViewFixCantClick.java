package calvavan.hipsworkout.bootyworkout.legworkouts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView whose rows take a tap at once while the list still glides after a fling. */
public class RecyclerViewFixCantClick extends RecyclerView {

    public RecyclerViewFixCantClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean settling = getScrollState() == SCROLL_STATE_SETTLING;
        boolean intercept = super.onInterceptTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && settling) {
            stopScroll();
            return false;
        }
        return intercept;
    }
}
