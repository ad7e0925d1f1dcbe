/*
 * Shows every row of a BaseAdapter as a direct child of a LinearLayout, with no scrolling or view
 * recycling. setAdapter and refresh both rebuild all children, asking the adapter for each row
 * with no view to reuse. Each row gets a click listener that reports its item and position. An
 * optional empty view is shown when the adapter has no rows and hidden otherwise, but only during
 * a rebuild.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {

    private BaseAdapter adapter;
    private ItemClickListener onItemClickListener;

    private View emptyView;


    public LinearLayoutForListView(Context context) {
        super(context);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void refreshViews() {
        // Without an adapter nothing is rebuilt and any existing children stay.
        if (adapter == null) return;
        if (adapter.getCount() == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(GONE);
            }
        }
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView means the adapter builds a fresh row view for every position on
            // every rebuild.
            final View childView = adapter.getView(i, null, null);
            final Object item = adapter.getItem(i);
            final int position = i;
            childView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so it may be set after the adapter.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, item, position);
                    }
                }
            });
            addView(childView, i);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public interface ItemClickListener {
        void onItemClick(View v, Object item, int position);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        refreshViews();
    }

    /** Rebuilds the rows after the adapter's data changed. */
    public void refresh() {
        refreshViews();
    }

    public void setEmptyView(View emptyView) {
        // Does not rebuild; the view's visibility changes on the next setAdapter or refresh.
        this.emptyView = emptyView;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
