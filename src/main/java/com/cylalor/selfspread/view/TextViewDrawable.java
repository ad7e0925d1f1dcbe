/*
 * A text view that sizes and places its compound drawables from per-side width and height
 * attributes, which are read once at construction. Each size change re-bounds all four drawables
 * and sets them again. A size of zero falls back to the drawable's intrinsic size, and alignTop
 * chooses between pinning a drawable at the origin and shifting it by the text height or the view
 * width.
 */
package com.cylalor.selfspread.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.SelfSpreadStyleables;

public class TextViewDrawable extends AppCompatTextView {
    /**
     * Pixel sizes read from the styleable, where 0 means the drawable's intrinsic dimension is
     * used.
     */
    private int leftWidth, topWidth, rightWidth, bottomWidth;
    private int leftHeight, topHeight, rightHeight, bottomHeight;
    /**
     * Last size seen by onSizeChanged; viewWidth feeds the centring offset for the top drawable.
     */
    private int viewWidth, viewHeight;
    private boolean alignTop = true;

    private Context context;

    public TextViewDrawable(Context context) {
        this(context, null);
        this.context = context;
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        this.context = context;
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context, attrs, defStyleAttr);
    }

    private void layoutCompoundDrawables() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        Drawable right = drawables[2];
        Drawable bottom = drawables[3];

        if (left != null)
            setDrawableBounds(left, 0, leftWidth, leftHeight);
        if (top != null)
            setDrawableBounds(top, 1, topWidth, topHeight);
        if (right != null)
            setDrawableBounds(right, 2, rightWidth, rightHeight);
        if (bottom != null)
            setDrawableBounds(bottom, 3, bottomWidth, bottomHeight);

        // Setting the drawables again makes the text view pick up the updated bounds.
        setCompoundDrawables(left, top, right, bottom);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, SelfSpreadStyleables.textViewDrawable);
        // Attributes missing from the XML read as 0, which later means intrinsic size, and
        // alignTop defaults to true.
        leftWidth = typedArray.getDimensionPixelSize(SelfSpreadStyleables.textViewDrawable_leftWidth, 0);
        topWidth = typedArray.getDimensionPixelSize(SelfSpreadStyleables.textViewDrawable_topWidth, 0);
        rightWidth = typedArray.getDimensionPixelSize(SelfSpreadStyleables.textViewDrawable_rightWidth, 0);
        bottomWidth = typedArray.getDimensionPixelSize(SelfSpreadStyleables.textViewDrawable_bottomWidth, 0);
        leftHeight = typedArray.getDimensionPixelSize(SelfSpreadStyleables.textViewDrawable_leftHeight, 0);
        topHeight = typedArray.getDimensionPixelSize(SelfSpreadStyleables.textViewDrawable_topHeight, 0);
        rightHeight = typedArray.getDimensionPixelSize(SelfSpreadStyleables.textViewDrawable_rightHeight, 0);
        bottomHeight = typedArray.getDimensionPixelSize(SelfSpreadStyleables.textViewDrawable_bottomHeight, 0);
        alignTop = typedArray.getBoolean(SelfSpreadStyleables.textViewDrawable_alignTop, true);
        typedArray.recycle();
    }

    private void setDrawableBounds(Drawable drawable, int orientation, int desiredWidth, int desiredHeight) {
        int width;
        int height;
        int top;
        int left;
        int bottom;
        int right;
        if (desiredWidth == 0)
            desiredWidth = drawable.getIntrinsicWidth();
        width = desiredWidth;
        if (desiredHeight == 0)
            desiredHeight = drawable.getIntrinsicHeight();
        height = desiredHeight;
        // Orientation indexes follow getCompoundDrawables: 0 is left, 1 is top and 2 is right. Any
        // other value, including the 3 passed for the bottom drawable, lands in default and gets
        // bounds of 0,0,0,0.
        switch (orientation) {
            default:
                top = 0;
                left = 0;
                bottom = 0;
                right = 0;
                break;
            case 0:
            case 2:
                left = 0;
                if (alignTop)
                    top = 0;
                else {
                    // With alignTop false, a left or right drawable moves up by half the text
                    // block and back down by half a line. For example, 3 lines of 40 px give
                    // -120/2 + 20 = -40, so top is -40 and bottom is -40 + height.
                    top = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                }
                right = width;
                bottom = top + height;
                break;
            case 1:
                if (alignTop)
                    left = 0;
                else{
                    // Offset for the top drawable: with viewWidth 300 and width 40 this is -150 +
                    // 20 = -130, so its bounds run from -130 to -90.
                    left= -viewWidth / 2 + width / 2;
                }
                top = 0;
                right = left + width;
                bottom = 0 + height;
                break;
        }
        drawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void clearAnimation(){
        // Besides the standard clear, this resets the animating flag and restores full opacity so
        // the view is not left faded.
        super.clearAnimation();
        animating = false;
        this.setAlpha(1f);
    }

    /**
     * Sizes the drawable with the left-side dimensions and then sets it as the only compound
     * drawable, which clears top, right and bottom. A null argument clears all four.
     */
    public void setLeftDrawable(Drawable left) {
        if (left != null)
            setDrawableBounds(left, 0, leftWidth, leftHeight);
        this.setCompoundDrawables(left, null, null, null);
    }

    private boolean drawableEnabled = false;

    private boolean animating = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is stored before layoutCompoundDrawables runs because centring the top drawable
        // reads viewWidth.
        this.viewWidth = w;
        this.viewHeight = h;
        layoutCompoundDrawables();
    }
}
