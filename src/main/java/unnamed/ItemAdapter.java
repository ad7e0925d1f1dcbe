/*
 * Adapts a list to an AdapterView. getView gets a ViewHolder for the single row layout, which may
 * reuse convertView, then calls the subclass's bindView with the item and position. It returns the
 * holder's view. A null list counts as empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A list adapter over one row layout; subclasses fill each row in bindView. */
public abstract class ItemAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    private final int layoutId;

    public ItemAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void bindView(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // This throws on a null list or an out-of-range position. The view only asks for positions
        // below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        bindView(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
