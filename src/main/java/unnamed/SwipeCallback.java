/*
 * Turns raw RecyclerView touches into row callbacks. The intercept hook feeds each event to a
 * GestureDetector, and on a down or a single tap it finds the child under the point and passes its
 * holder and coordinates to the abstract methods. An instance must be added to the RecyclerView as
 * an item touch listener to receive anything.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch listener for a RecyclerView: reports the row under a finger going down (onItemTouched)
 * and under a tap (onItemSelected), with the touch point.
 */
public abstract class SwipeCallback implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetector detector;

    public SwipeCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // This is called even over empty space, so vh may be null here.
                onItemTouched(holderAt(e), e.getX(), e.getY());
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder vh = holderAt(e);
                // Taps between rows are dropped, and only a real row is reported.
                if (vh != null) {
                    onItemSelected(vh, e.getX(), e.getY());
                }
                return false;
            }
        });
    }

    private RecyclerView.ViewHolder holderAt(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    public abstract void onItemSelected(RecyclerView.ViewHolder vh, float x, float y);

    public abstract void onItemTouched(RecyclerView.ViewHolder vh, float x, float y);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
        // It never claims the gesture, so scrolling and the rows' own clicks keep working while
        // the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
