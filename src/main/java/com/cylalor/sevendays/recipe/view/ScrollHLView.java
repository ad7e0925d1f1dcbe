/*
 * NestedScrollView that passes each scroll change, with new and old x and y, to one optional
 * listener after the base class has handled it.
 */
package com.cylalor.sevendays.recipe.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** A nested scroll view that tells a listener each time it scrolls. */
public class ScrollHLView extends NestedScrollView {
    private OnScrollHLChangedListener listener;

    public ScrollHLView(Context context) {
        super(context);
    }

    public ScrollHLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnScrollHLChangedListener(OnScrollHLChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Skipped while no listener is set.
        if (listener != null) {
            listener.onScrollHLChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollHLChangedListener {
        void onScrollHLChanged(int l, int t, int oldl, int oldt);
    }
}
