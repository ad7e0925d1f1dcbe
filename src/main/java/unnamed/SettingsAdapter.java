/*
 * Turns a list of SettingItem2 into RecyclerView rows. The item's type is used directly as the
 * view type, which picks the layout, and the single RowHolder class serves every layout by holding
 * null for any view the layout lacks. Binding fills only the views that exist. A tap reports just
 * the row position, so the owner looks the item up in its own list, changes it and calls
 * refreshItem or refresh to rebind.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Rows of SettingsFragment, laid out by SettingItem2's type; a tap reports the row's position. */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.RowHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    /**
     * The same list object the caller passed in; a change the caller makes shows only after
     * refresh or refreshItem.
     */
    private final List<SettingItem2> items;
    private ItemClickListener listener;

    public SettingsAdapter(Context context, List<SettingItem2> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Types double as view types, so RecyclerView only reuses a holder for rows of the same
        // type and therefore the same layout.
        return items.get(position).getType();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Types 0 and 2, and any type not listed, share the general row layout; type 2 differs
        // only by its switch being shown in onBindViewHolder.
        switch (viewType) {
            case 5: layout = R.layout.item_setting_title; break;
            case 7: layout = R.layout.item_setting_gap; break;
            case 8: layout = R.layout.item_setting_divider; break;
            case 10: layout = R.layout.item_setting_version; break;
            case 11: layout = R.layout.item_setting_pro; break;
            default: layout = R.layout.item_setting_row; break;
        }
        return new RowHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        SettingItem2 item = items.get(position);
        // Every view is checked for null because findViewById gives null when the layout chosen
        // for this type has no view with that id.
        if (holder.title != null) holder.title.setText(item.getTitle());
        if (holder.icon != null) {
            // An icon resource of 0 or less means no icon: the view is hidden and setImageResource
            // is skipped.
            holder.icon.setVisibility(item.getIcon() > 0 ? View.VISIBLE : View.GONE);
            if (item.getIcon() > 0) holder.icon.setImageResource(item.getIcon());
        }
        if (holder.summary != null) {
            holder.summary.setText(item.getSummary());
            // An empty summary is hidden so it leaves no blank line under the title.
            holder.summary.setVisibility(TextUtils.isEmpty(item.getSummary()) ? View.GONE : View.VISIBLE);
        }
        if (holder.detail != null) holder.detail.setText(item.getDetail());
        if (holder.action != null) {
            holder.action.setVisibility(item.getActionIcon() > 0 ? View.VISIBLE : View.GONE);
            if (item.getActionIcon() > 0) holder.action.setImageResource(item.getActionIcon());
        }
        if (holder.toggle != null) {
            // The switch shows only for type 2, but its checked state is set on every bind so a
            // recycled holder keeps no stale value. The switch has no listener of its own; the row
            // tap goes to onItemClick.
            holder.toggle.setVisibility(item.getType() == 2 ? View.VISIBLE : View.GONE);
            holder.toggle.setChecked(item.isChecked());
        }
        if (holder.divider != null) holder.divider.setVisibility(item.isShowDivider() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped rather than when bound, so it stays right after
                // rows move; it can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                if (listener != null) listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One holder for all layouts; its fields are set once, each null where the inflated layout has
     * no such id.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title, summary, detail;
        final ImageView icon, action;
        final SwitchCompat toggle;
        final View divider;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            summary = view.findViewById(R.id.tv_summary);
            detail = view.findViewById(R.id.tv_detail);
            icon = view.findViewById(R.id.iv_icon);
            action = view.findViewById(R.id.iv_action);
            toggle = view.findViewById(R.id.switch_toggle);
            divider = view.findViewById(R.id.divider);
        }
    }
}
