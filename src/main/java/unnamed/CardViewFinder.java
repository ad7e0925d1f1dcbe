/*
 * Supplies, as a no-argument Kotlin function, the MaterialCardView found under
 * FeedbackIds.cardView in an item view; PhotoViewHolder wraps it in a lazy delegate.
 */
package unnamed;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

final class CardViewFinder extends kotlin.jvm.internal.Lambda<MaterialCardView> implements kotlin.jvm.functions.Function0<MaterialCardView> {
    final View itemView;

    CardViewFinder(View itemView) {
        super(0);
        this.itemView = itemView;
    }

    @Override
    public final MaterialCardView invoke() {
        return (MaterialCardView) itemView.findViewById(FeedbackIds.cardView);
    }
}
