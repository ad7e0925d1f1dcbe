/*
 * Wraps RelativeLayout so that, after setIsCanParentTouch(false), each touch event passing through
 * it asks the parent not to intercept, which keeps gestures inside this layout. With the default
 * of true it behaves like a plain RelativeLayout.
 */
package com.cylalor.selfspread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class GetTouchRelativeLayout extends RelativeLayout {

    private boolean canParentTouch;

    public GetTouchRelativeLayout(Context context) {
        super(context);
        canParentTouch=true;
        initView(context);
    }

    public GetTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        canParentTouch=true;
        initView(context);
    }

    public GetTouchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        canParentTouch=true;
        initView(context);
    }

    private void initView(Context context) {

    }

    //关闭父控件的touch事件.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The request is repeated on every dispatched event because a ViewGroup clears the
        // disallow flag at the start of each new gesture.
        if (!canParentTouch) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置是否要接受父控件拦截touch事件
     * @param canTouch 是否允许父控件拦截touch事件
     */
    public void setIsCanParentTouch(boolean canTouch){
        canParentTouch=canTouch;
    }
}
