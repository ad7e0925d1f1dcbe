/*
 * Function0 that looks up the photo ImageView by FeedbackIds.photoIv in an item view;
 * PhotoViewHolder evaluates it lazily through getPhotoView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

final class PhotoViewFinder extends kotlin.jvm.internal.Lambda<ImageView> implements kotlin.jvm.functions.Function0<ImageView> {
    final View itemView;

    PhotoViewFinder(View itemView) {
        super(0);
        this.itemView = itemView;
    }

    @Override
    public final ImageView invoke() {
        return (ImageView) itemView.findViewById(FeedbackIds.photoIv);
    }
}
