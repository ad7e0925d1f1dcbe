/*
 * Binds each AdItem to a recycled row holding one checkbox. Binding fills the checkbox from the
 * item and hooks a listener that writes each toggle back to both the item and the preferences.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Ad placements of DebugActivity's ads dialog: each one's switch is a boolean preference under its key. */
public class AdsListAdapter extends RecyclerView.Adapter<AdsListAdapter.Holder> {

    public static class AdItem {
        public String title;
        public String key;
        public boolean enabled;
    }

    private final Context context;
    private final List<AdItem> items;

    public AdsListAdapter(Context context, List<AdItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_debug_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AdItem item = items.get(position);
        // The old listener is cleared before setChecked, so restoring a recycled row's state does
        // not fire the previous row's listener and write that item's key.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(item.title);
        holder.check.setChecked(item.enabled);
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updating the item keeps later rebinds, after scrolling, showing the new state
                // without reading preferences again.
                item.enabled = isChecked;
                PrefsHelper.putBoolean(context, item.key, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.cb_check);
        }
    }
}
