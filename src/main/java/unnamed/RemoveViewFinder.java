/*
 * Function0 that looks up the remove ImageView by FeedbackIds.removeIv in an item view;
 * PhotoViewHolder evaluates it lazily through getRemoveView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

final class RemoveViewFinder extends kotlin.jvm.internal.Lambda<ImageView> implements kotlin.jvm.functions.Function0<ImageView> {
    final View itemView;

    RemoveViewFinder(View itemView) {
        super(0);
        this.itemView = itemView;
    }

    @Override
    public final ImageView invoke() {
        return (ImageView) itemView.findViewById(FeedbackIds.removeIv);
    }
}
