/*
 * An ItemTouchHelper.Callback that allows only vertical drags and no swipes, and passes each step
 * of a drag to MoveAdapter.onMove with the two adapter positions. The listener set through attach
 * is told once, when the dragged row is released.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a list: moves rows through the adapter while dragging and tells the
 * listener once a drag ends.
 */
public class DragCallback extends ItemTouchHelper.Callback {

    public interface Listener {
        void onListChanged();
    }

    public interface MoveAdapter {
        void onMove(int from, int to);
    }

    private final MoveAdapter adapter;
    private Listener listener;

    public DragCallback(MoveAdapter adapter) {
        this.adapter = adapter;
    }

    public DragCallback attach(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags of 0 mean onSwiped is never called.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press doesn't start a drag, so the caller has to call startDrag on the
        // ItemTouchHelper itself.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        adapter.onMove(from.getAdapterPosition(), to.getAdapterPosition());
        // Returning true tells ItemTouchHelper that the move took, so it goes on tracking the row
        // at its new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView also runs when a row is picked up and dropped in place, so onListChanged can
        // fire without any move.
        super.clearView(recyclerView, viewHolder);
        if (listener != null) {
            listener.onListChanged();
        }
    }
}
