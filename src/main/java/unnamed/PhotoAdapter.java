/*
 * Shows a list of photo URIs in a RecyclerView, followed by an "add" slot while fewer than
 * maxCount photos are present. Binding loads each image through
 * feedbackPageConfigAdapter.loadImage. Clicks on a photo, on its remove icon and on the add slot
 * go to PhotoActionListener with the bound position. The adapter keeps the list it was given and
 * changes it only through setUris, and the finder classes look up the holder views lazily.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private final Context context;
    private final boolean allowRemove;
    private final boolean useGrid;
    /**
     * Held by reference, not copied; setUris clears and refills this same list object.
     */
    private final ArrayList<Uri> uris;
    private final int maxCount;
    private final FeedbackPageConfigAdapter feedbackPageConfigAdapter;
    private final PhotoActionListener listener;

    public PhotoAdapter(
        Context context,
        boolean allowRemove,
        boolean useGrid,
        ArrayList<Uri> uris,
        int maxCount,
        FeedbackPageConfigAdapter feedbackPageConfigAdapter,
        PhotoActionListener listener
    ) {
        this.context = context;
        this.allowRemove = allowRemove;
        this.useGrid = useGrid;
        this.uris = uris;
        this.maxCount = maxCount;
        this.feedbackPageConfigAdapter = feedbackPageConfigAdapter;
        this.listener = listener;
    }

    private static final void notifyAddClicked(PhotoAdapter adapter, View view) {
        adapter.listener.onAddClicked();
    }

    private static final void notifyPhotoClicked(PhotoAdapter adapter, int position, View view) {
        adapter.listener.onPhotoClicked(position);
    }

    private static final void notifyPhotoRemoved(PhotoAdapter adapter, int position, View view) {
        adapter.listener.onPhotoRemoved(position);
    }

    @Override
    public void onBindViewHolder(PhotoAdapter.PhotoViewHolder holder, int position) {
        // the slot after the last photo is the "add" button
        if (position >= this.uris.size()) {
            holder.getRemoveView().setVisibility(8);
            // The add icon depends on allowRemove: addPhotoAlt when true, addPhoto otherwise.
            holder.getPhotoView().setImageResource(this.allowRemove ? FeedbackDrawables.addPhotoAlt : FeedbackDrawables.addPhoto);
            holder.itemView.setOnClickListener(view -> notifyAddClicked(this, view));
            return;
        }
        // The lambda captures the position at bind time, so the listener gets that value until the
        // item is bound again.
        holder.itemView.setOnClickListener(view -> notifyPhotoClicked(this, position, view));
        Uri uri = this.uris.get(position);
        ImageView photoView = holder.getPhotoView();
        this.feedbackPageConfigAdapter.loadImage(this.context, uri, FeedbackDrawables.photoPlaceholder, photoView);
        // Visibility is set again here because a recycled holder may last have shown the add slot,
        // which hid this icon.
        holder.getRemoveView().setVisibility(0);
        holder.getRemoveView().setOnClickListener(view -> notifyPhotoRemoved(this, position, view));
    }

    @Override
    public PhotoAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder uses the one layout chosen by useGrid.
        View itemView = LayoutInflater.from(this.context)
                .inflate(this.useGrid ? FeedbackLayouts.itemPhotoGrid : FeedbackLayouts.itemPhoto, parent, false);
        return new PhotoAdapter.PhotoViewHolder(itemView);
    }

    /**
     * notifyDataSetChanged rebinds every item, which also recomputes whether the add slot shows.
     */
    public final void setUris(ArrayList<Uri> uris) {
        this.uris.clear();
        this.uris.addAll(uris);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: maxCount 3 with 2 URIs gives 3 items, the last being the add slot; with 3 URIs
        // it gives 3 items and no add slot.
        return this.uris.size() < this.maxCount ? this.uris.size() + 1 : this.uris.size();
    }

    public interface PhotoActionListener {
        void onPhotoClicked(int position);

        void onPhotoRemoved(int position);

        void onAddClicked();
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final kotlin.Lazy cardView$delegate;
        private final kotlin.Lazy photoView$delegate;
        private final kotlin.Lazy removeView$delegate;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            cardView$delegate = kotlin.LazyKt.lazy(new CardViewFinder(itemView));
            photoView$delegate = kotlin.LazyKt.lazy(new PhotoViewFinder(itemView));
            removeView$delegate = kotlin.LazyKt.lazy(new RemoveViewFinder(itemView));
        }

        public final ImageView getRemoveView() {
            return (ImageView) this.removeView$delegate.getValue();
        }

        public final ImageView getPhotoView() {
            return (ImageView) this.photoView$delegate.getValue();
        }
    }
}
