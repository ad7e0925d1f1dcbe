/*
 * Shows the shared background bitmap in a square view as wide as the screen and lets the user pan
 * it with one finger and pinch-zoom it with two. The transform lives in imageMatrix, which draw
 * builds lazily so the bitmap's shorter side fills the view and is centered; draw also publishes
 * it to ImageEditState. Each gesture restarts from savedMatrix, taken when a finger goes down, so
 * a move applies the total displacement or distance ratio instead of adding up increments. zoomBy
 * and translateBy clamp the result so the bitmap keeps covering the view.
 */
package com.obrobex.share_lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ImageEditState;

public class BgView extends View implements View.OnTouchListener {

    public BgView(Context context) {
        super(context);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint = new Paint();
        setOnTouchListener(this);
    }

    public BgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint = new Paint();
        setOnTouchListener(this);
    }

    Paint paint;
    int viewWidth;
    int viewHeight;

    private final int modeIdle = 0;
    private final int modeUp = 1;
    private final int modeZoom = 2;
    private final int modeDrag = 3;
    /**
     * onTouch moves between idle, drag and zoom; ACTION_MOVE acts only in drag or zoom.
     */
    private int touchMode = modeIdle;
    float downX;
    float downY;
    double startDistance;
    /**
     * Holds the starting fit scale computed in draw; the pinch factor in onTouch is a separate
     * local.
     */
    float scale = 1;
    float baseScale = 1;
    /**
     * Null means the fit must be rebuilt; draw creates it, and resetMatrix clears it when the
     * bitmap changes.
     */
    Matrix imageMatrix = null;
    /**
     * Snapshot of imageMatrix at the start of the current gesture; each move restores it before
     * applying the gesture's total change.
     */
    Matrix savedMatrix = new Matrix();
    float pivotX;
    float pivotY;
    /**
     * Scratch buffer for reading and writing the nine matrix entries.
     */
    float[] matrixValues = new float[9];
    PaintFlagsDrawFilter drawFilter = null;

    /**
     * Distance between the first two pointers, with coordinates truncated to whole pixels first;
     * pointers at (100, 200) and (400, 600) give sqrt(300 squared + 400 squared) = 500.
     */
    private double spacing(MotionEvent event) {
        double x = Math.abs((int) event.getX(0) - (int) event.getX(1));
        double y = Math.abs((int) event.getY(0) - (int) event.getY(1));
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Scales around the pivot first, then rewrites both scale entries with a clamped value; for a
     * 2000 by 1500 bitmap in a 1080-pixel view the scale ends between 1080/1500 = 0.72 and
     * 2160/1500 = 1.44.
     */
    private void zoomBy(float scale, float pivotX, float pivotY) {

        Log.e("share_log", "scale:" + scale);
        imageMatrix.postScale(scale, scale, pivotX, pivotY);
        imageMatrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        Log.e("share_log", "scaleX1:" + scaleX);
        Bitmap bitmap = ImageEditState.getInstance().bitmap;
        float bitmapMinWidth = Math.min(bitmap.getWidth(), bitmap.getHeight());

        // keep the shorter bitmap side between one and two view widths
        if (bitmapMinWidth * scaleX >= viewWidth * 2) {
            scaleX = viewWidth * 2f / bitmapMinWidth;
        }
        if (bitmapMinWidth * scaleX <= viewWidth) {
            scaleX = viewWidth * 1f / bitmapMinWidth;
        }


        // The same value goes into both axes, keeping the aspect ratio; the translation left by
        // postScale stays and is then corrected by translateBy.
        matrixValues[Matrix.MSCALE_X] = scaleX;
        matrixValues[Matrix.MSCALE_Y] = scaleX;
        Log.e("share_log", "scaleX2:" + scaleX);
        imageMatrix.setValues(matrixValues);
        // A zero offset just re-runs the edge clamping for the new scale.
        translateBy(0, 0);
    }


    /**
     * Adds the offset, then clamps each axis's translation into the range from twice the leftover
     * margin up to zero. A 2000-pixel-wide bitmap at scale 0.72 is 1440 wide in a 1080 view, so
     * remainderX is (1080 - 1440) / 2 = -180 and translateX is held between -360 and 0.
     */
    private void translateBy(float dx, float dy) {
        imageMatrix.postTranslate(dx, dy);
        imageMatrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];
        float translateX = matrixValues[Matrix.MTRANS_X];
        float translateY = matrixValues[Matrix.MTRANS_Y];

        Bitmap bitmap = ImageEditState.getInstance().bitmap;
        float remainderX = (viewWidth - bitmap.getWidth() * scaleX) / 2;
        float remainderY = (viewHeight - bitmap.getHeight() * scaleY) / 2;

        // keep the bitmap covering the whole view
        if (translateX >= 0) {
            translateX = 0;
        }
        if (translateX <= remainderX * 2) {
            translateX = remainderX * 2;
        }

        if (translateY >= 0) {
            translateY = 0;
        }
        if (translateY <= remainderY * 2) {
            translateY = remainderY * 2;
        }
        matrixValues[Matrix.MTRANS_X] = translateX;
        matrixValues[Matrix.MTRANS_Y] = translateY;
        imageMatrix.setValues(matrixValues);
    }

    /**
     * Called when the bitmap changes; the next draw builds a new fit matrix for the new dimensions
     * and publishes it to ImageEditState.
     */
    public void resetMatrix() {
        imageMatrix = null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Bitmap bitmap = ImageEditState.getInstance().bitmap;
        // Built here rather than in a constructor because it needs viewWidth and viewHeight from
        // onMeasure and the current bitmap's size.
        if (imageMatrix == null) {
            imageMatrix = new Matrix();
            imageMatrix.reset();
            // ImageEditState holds this same object, so later pans and zooms show through it
            // without another assignment.
            ImageEditState.getInstance().matrix = imageMatrix;
            int bitmapMinWidth = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Fit and center: a 2000 by 1500 bitmap in a 1080 view gets scale 0.72, becomes 1440
            // by 1080 and is shifted by (-180, 0).
            scale = viewWidth * 1f / bitmapMinWidth;
            float remainderX = (viewWidth - bitmap.getWidth() * scale) / 2f;
            float remainderY = (viewHeight - bitmap.getHeight() * scale) / 2f;
            imageMatrix.postScale(scale, scale);
            imageMatrix.postTranslate(remainderX, remainderY);
        }
        Log.e("share_log", imageMatrix.toString());
        paint.reset();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        // The filter turns anti-aliasing and bitmap filtering on for the whole canvas.
        canvas.setDrawFilter(drawFilter);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs: the view is always a square whose side is the screen width in
        // pixels.
        viewWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        viewHeight = viewWidth;
        super.setMeasuredDimension(viewWidth, viewWidth);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Masking drops the pointer index, so multi-touch actions match their base codes.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each phase change snapshots imageMatrix so the next moves start from it.
                savedMatrix.set(imageMatrix);
                downX = event.getX();
                downY = event.getY();
                touchMode = modeDrag;
                Log.e("share_log", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Lifting any finger ends the gesture; a finger still down does not resume dragging
            // until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                savedMatrix.set(imageMatrix);
                downX = 0;
                downY = 0;
                touchMode = modeIdle;
                Log.e("share_log", "ACTION_UP");
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                savedMatrix.set(imageMatrix);
                startDistance = spacing(event);
                pivotX = (event.getX(0) + event.getX(1)) / 2f;
                pivotY = (event.getY(0) + event.getY(1)) / 2f;
                touchMode = modeZoom;
                Log.e("share_log", "ACTION_POINTER_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                if (imageMatrix == null) {
                    // The bitmap changed mid-gesture; wait for a new ACTION_DOWN.
                    touchMode = modeIdle;
                    break;
                }

                if (touchMode == modeDrag) {
                    Log.e("share_log", "ACTION_MOVE-T");
                    // Restores the gesture-start matrix so the offset from downX and downY is
                    // applied once rather than added up across moves.
                    imageMatrix.set(savedMatrix);
                    float disX = event.getX();
                    float disY = event.getY();
                    translateBy(disX - downX, disY - downY);
                } else if (touchMode == modeZoom) {
                    Log.e("share_log", "ACTION_MOVE-S");
                    imageMatrix.set(savedMatrix);
                    double endDistance = spacing(event);
                    // Ratio of the current to the starting finger distance; fingers spreading from
                    // 500 to 750 pixels give 1.5, applied to the gesture-start matrix.
                    float scale = (float) (endDistance / startDistance);
                    zoomBy(scale, pivotX, pivotY);
                }
                invalidate();
                break;
        }
        // Consuming every event keeps the following MOVE and UP events coming to this view.
        return true;
    }
}
