/*
 * Shows the apps that can receive an image share as icons with labels. The app list is queried
 * once, when the adapter is built, and never refreshed, so a position means the same app for the
 * adapter's whole life. A tap only reports the position; the owner then calls shareTo with that
 * position and the picture's path, which passes the app's package name to ShareUtils2.
 * setItemsEnabled greys out every row and blocks its clicks.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The apps that take a picture (ACTION_SEND image/*), in a row; a tap sends the saved picture. */
public class ShareAppAdapter extends RecyclerView.Adapter<ShareAppAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private final PackageManager packageManager;
    /**
     * getItemCount, onBindViewHolder and shareTo all index this list, so a position from
     * onItemClick picks the same app in shareTo.
     */
    private final List<ResolveInfo> apps;
    private boolean itemsEnabled = true;
    private OnItemClickListener listener;

    public ShareAppAdapter(Activity activity) {
        packageManager = activity.getPackageManager();
        // When no installed app takes an image share, the list is empty and no rows show.
        apps = packageManager.queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("image/*"), 0);
    }

    public void setItemsEnabled(boolean enabled) {
        itemsEnabled = enabled;
        // Each row has to rebind to pick up the new enabled state and alpha.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void shareTo(Activity activity, int position, String path) {
        // Only the package name is passed on. The position must lie within the list, or get
        // throws, so the NO_POSITION (-1) a tap can report must not reach this method.
        ShareUtils2.shareToApp(activity, apps.get(position).activityInfo.packageName, path);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_app_icon);
            name = view.findViewById(R.id.tv_app_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ResolveInfo app = apps.get(position);
        holder.icon.setImageDrawable(app.loadIcon(packageManager));
        holder.name.setText(app.loadLabel(packageManager));
        holder.itemView.setEnabled(itemsEnabled);
        // Disabled rows are drawn at 40% opacity.
        holder.itemView.setAlpha(itemsEnabled ? 1f : 0.4f);
        holder.itemView.setOnClickListener(v -> {
            // The flag is read at tap time, not bind time, so a tap after setItemsEnabled(false)
            // does not reach the listener.
            if (itemsEnabled && listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
