package unnamed;

import android.util.SparseArray;
import android.view.View;

/** One row of a CommonAdapter: finds its views once and keeps them. */
public class CommonViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
