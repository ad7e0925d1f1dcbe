/*
 * Binds each SettingItem to a row inflated from the layout handed to the ItemAdapter base, which
 * supplies the holder and findView; bindView only copies the item's fields into the row's three
 * views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** List rows of DebugActivity: the key, its value and, for switches, a check box. */
public class SettingAdapter extends ItemAdapter<SettingItem> {

    public SettingAdapter(Context context, List<SettingItem> items) {
        super(context, items, R.layout.item_debug_setting);
    }

    @Override
    public void bindView(ViewHolder holder, SettingItem item, int position) {
        ((TextView) holder.findView(R.id.tv_title)).setText(item.getKey());
        ((TextView) holder.findView(R.id.tv_detail)).setText(item.getValueText());
        CheckBox check = holder.findView(R.id.cb_check);
        check.setVisibility(item.isToggleable() ? View.VISIBLE : View.GONE);
        // The checked state is set even when the box is hidden, so a recycled row never shows the
        // previous item's check.
        check.setChecked(item.isChecked());
    }
}
