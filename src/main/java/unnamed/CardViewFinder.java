package unnamed;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Finds the card view in itemView; the id must belong to a MaterialCardView.
 */
final class CardViewFinder extends ib1<MaterialCardView> implements hu0<MaterialCardView> {
    final View itemView;

    CardViewFinder(View itemView) {
        super(0);
        this.itemView = itemView;
    }

    @Override
    public final MaterialCardView d() {
        return (MaterialCardView) itemView.findViewById(FeedbackIds.cardView);
    }
}
