package calvavan.hipsworkout.bootyworkout.legworkouts.dialog.weightsetdialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

public class ItemClickSupport {
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ItemClickSupport.this.itemClickListener != null) {
                RecyclerView.ViewHolder holder = ItemClickSupport.this.recyclerView.getChildViewHolder(v);
                ItemClickSupport.this.itemClickListener.onItemClick(ItemClickSupport.this.recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (ItemClickSupport.this.itemClickListener != null) {
                view.setOnClickListener(ItemClickSupport.this.clickListener);
            }
        }
    };
    private OnItemClickListener itemClickListener;
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };
    private final RecyclerView recyclerView;

    public interface ItemClickMarker {
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int i, View view);
    }

    public static ItemClickSupport attachTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            return new ItemClickSupport(view);
        }
        return support;
    }

    private ItemClickSupport(RecyclerView view) {
        this.recyclerView = view;
        view.setTag(R.id.item_click_support, this);
        view.addOnChildAttachStateChangeListener(this.attachStateListener);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }
}
