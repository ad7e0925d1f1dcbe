package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** List rows of DebugActivity: the key, its value and, for switches, a check box. */
public class SettingAdapter extends BaseAdapter {
    private final Context context;
    private final List<SettingItem> items;

    public SettingAdapter(Context context, List<SettingItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_debug_setting, parent, false);
        SettingItem item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getKey());
        ((TextView) view.findViewById(R.id.tv_detail)).setText(item.getValueText());
        CheckBox check = view.findViewById(R.id.cb_check);
        check.setVisibility(item.isToggleable() ? View.VISIBLE : View.GONE);
        check.setChecked(item.isChecked());
        return view;
    }
}
