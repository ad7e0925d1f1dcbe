/*
 * Shows the caller's list of IndexItem as rows and reorders that same list as the user drags. Each
 * row's title is the section name found at the item's id, and its enabled flag enables or disables
 * the title view. Drags arrive through onMove, which swaps the two positions in the list and
 * notifies the move.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/**
 * Rows of IndexSortActivity: one per home section, reordered by drag.
 */
public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.IndexViewHolder> implements DragCallback.MoveAdapter {

    /**
     * Indexed by IndexItem.id: 0 is the plan section, followed by abs, arm, butt and thigh.
     */
    private static final int[] SECTION_NAMES = {R.string.index_section_plan, R.string.index_section_abs,
            R.string.index_section_arm, R.string.index_section_butt, R.string.index_section_thigh};

    private final Context context;
    private final List<IndexItem> items;

    public IndexAdapter(Context context, List<IndexItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndexViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(IndexViewHolder holder, int position) {
        IndexItem item = items.get(position);
        // An id outside 0 to 4 falls back to the number itself, so id 7 shows "7".
        holder.title.setText(item.id >= 0 && item.id < SECTION_NAMES.length ? context.getString(SECTION_NAMES[item.id]) : String.valueOf(item.id));
        holder.title.setEnabled(item.enabled);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onMove(int from, int to) {
        // Negative positions are ignored, so a drag whose position is RecyclerView.NO_POSITION
        // (-1) changes nothing.
        if (from < 0 || to < 0) {
            return;
        }
        // The caller's list is changed in place, so the caller sees the new order: moving 1 to 2
        // turns [plan, abs, arm] into [plan, arm, abs].
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
    }

    public static class IndexViewHolder extends RecyclerView.ViewHolder {
        public final View content;
        public final TextView title;

        public IndexViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.ly_content);
            title = view.findViewById(R.id.tv_title);
        }
    }
}
