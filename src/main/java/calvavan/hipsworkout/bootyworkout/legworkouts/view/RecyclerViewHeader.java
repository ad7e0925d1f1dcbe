/*
 * Header view laid over a sibling RecyclerView. attachTo registers an item decoration that pads
 * the first row by the header's height, and a scroll listener that shifts the header up by the
 * total distance scrolled, so it seems to scroll with the list. A layout listener reruns the
 * decorations when the header's height changes. attachTo first detaches from any earlier list, so
 * one list at a time is served.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A header laid over the top of a RecyclerView (its sibling): attachTo() keeps room for it above the first row
 * and moves it with the list as the list scrolls; detach() undoes that.
 */
public class RecyclerViewHeader extends RelativeLayout {
    private RecyclerView recyclerView;
    /**
     * Sum of every dy since attachTo; scrolls of 30 then 20 move the header to -50.
     */
    private int scrolled;

    private final RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                // Only the row at adapter position 0 gets the gap, equal to the header's current
                // height.
                outRect.top = getHeight();
            }
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            scrolled += dy;
            setTranslationY(-scrolled);
        }
    };

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // Height is bottom minus top; the decorations rerun only when it changed, so the
                // gap keeps matching the header.
                if (recyclerView != null && b - t != ob - ot) {
                    recyclerView.invalidateItemDecorations();
                }
            }
        });
    }

    public void attachTo(RecyclerView recycler) {
        detach();
        recyclerView = recycler;
        // Reset because the new list starts at its top.
        scrolled = 0;
        recycler.addItemDecoration(decoration);
        recycler.addOnScrollListener(scrollListener);
    }

    public void detach() {
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(decoration);
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView = null;
        }
        // Puts the header back where its layout placed it.
        setTranslationY(0);
    }
}
