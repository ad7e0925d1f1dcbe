/*
 * Positions 0 and 1 are fixed source tiles sharing one icon. From position 2 on, each cell shows
 * the drawable id at position - 2 in ImageEditState's selectedIds, read anew on each call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The share screen's background grid: camera, gallery, then the built-in pictures. */
public class BackgroundAdapter extends BaseAdapter {
    private final Context context;

    public BackgroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Adds two cells for camera and gallery, so 5 selected ids give 7 cells.
        return ImageEditState.getInstance().selectedIds.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // The source tiles have no item behind them, so positions 0 and 1 give null.
        return position < 2 ? null : ImageEditState.getInstance().selectedIds.get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_share_background, parent, false);
        ImageView image = view.findViewById(R.id.iv_background);
        TextView label = view.findViewById(R.id.tv_background);
        if (position < 2) {
            image.setImageResource(R.drawable.share_source);
            label.setText(position == 0 ? R.string.share_camera : R.string.share_gallery);
        } else {
            image.setImageResource(ImageEditState.getInstance().selectedIds.get(position - 2));
            // The label is cleared because a recycled view from a source tile may still carry the
            // camera or gallery text.
            label.setText(null);
        }
        return view;
    }
}
