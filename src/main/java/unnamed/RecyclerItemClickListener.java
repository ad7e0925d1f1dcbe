/*
 * Turns touches on a RecyclerView into tap and long-press callbacks for the row under the finger.
 * A GestureDetector is fed from onInterceptTouchEvent. When it sees a gesture, it looks up the
 * view holder at the touch point and calls the abstract method with coordinates relative to that
 * row. The listener must be registered with the RecyclerView as an item touch listener to receive
 * events.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Tells a tap and a long press on a RecyclerView's row, with the touch point in the row. */
public abstract class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector detector;
    private final RecyclerView recyclerView;

    /**
     * The detector is built with the RecyclerView's context and kept for the listener's lifetime.
     */
    public RecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RecyclerView.ViewHolder holder = holderAt(e);
                if (holder != null) {
                    // Converts to row coordinates by subtracting the row's left and top. A tap at
                    // (120, 340) on a row whose top is 300 and left is 0 reports (120, 40).
                    onItemClick(holder, e.getX() - holder.itemView.getLeft(), e.getY() - holder.itemView.getTop());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder holder = holderAt(e);
                if (holder != null) {
                    onItemLongPress(holder, e.getX() - holder.itemView.getLeft(), e.getY() - holder.itemView.getTop());
                }
            }
        });
    }

    /**
     * Returns null when the point falls between or outside rows; taps there produce no callback.
     */
    private RecyclerView.ViewHolder holderAt(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder holder, float x, float y);

    public abstract void onItemLongPress(RecyclerView.ViewHolder holder, float x, float y);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event goes to the detector, and false is returned, so the RecyclerView keeps
        // scrolling and its rows still get their own touches.
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
