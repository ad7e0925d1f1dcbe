/*
 * Draws a countdown dial: a red ring arc that starts at the top and grows counter-clockwise with
 * elapsed time, with a number in the middle. setSpeed fixes how many seconds one full turn takes.
 * setElapsedSeconds sets the start time the arc is measured from. A CountChangeListener, if set,
 * supplies the number on each draw. The view never invalidates itself, so the owner must trigger
 * redraws for the arc and number to advance, and each draw uses the sweep computed at the end of
 * the previous one.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import unnamed.FontManager;

public class CountDownView extends View {
    private int size; // The width and height of view.
    private Paint paint = null;
    private float density;
    private String text = "";
    private int lastCount = Integer.MAX_VALUE;
    private int count = 0;
    private CountChangeListener countListener;
    private Context context;

    /**
     * The inset of the ring from the view edge
     */
    private float ringInset;

    /**
     * The color of ring
     */
    private int ringColor;

    /**
     * The color of text
     */
    private int textColor = R.color.white;

    private long startTime;
    private float degreesPerMs; // Rotating speed
    private float sweepAngle; // The extending angle of ring
    //===============================================================================
    // Constructor
    //===============================================================================

    public CountDownView(Context context, int size) {
        this(context);
        this.context = context;
        this.size = size;
        density = context.getResources().getDisplayMetrics().density;
        padding = density * 5;
        ringInset = density * 4;
        ringColor = context.getResources().getColor(R.color.main_red);
        paint = new Paint();
        paint.setColor(ringColor);
        paint.setAntiAlias(true);
        // The oval is inset by 1.2 × 4 dp = 4.8 dp on each side, so the 4 dp stroke, centred on
        // the oval's edge, stays inside the view.
        arcBounds = new RectF(ringInset * 1.2f, ringInset * 1.2f, size - ringInset * 1.2f, size - ringInset * 1.2f);
    }

    //===============================================================================
    // Private Methods
    //===============================================================================

    private void updateSweepAngle() {
        // A negative sweep runs counter-clockwise: at 30 s per turn (0.012 degrees per ms), 7.5 s
        // after the start the sweep is −90 degrees.
        sweepAngle = -(System.currentTimeMillis() - startTime) * degreesPerMs;
    }

    //===============================================================================
    // Methods
    //===============================================================================
    private float padding;
    private RectF arcBounds;

    public void setElapsedSeconds(int second) {
        // Backdates the start so the arc continues as if that many seconds had already passed;
        // 1000L keeps the product in long arithmetic.
        this.startTime = System.currentTimeMillis() - second * 1000L;
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        paint.setStrokeWidth(density * 4);
        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        // 270 degrees is twelve o'clock; the +1 leaves a 1-degree sliver visible while the sweep
        // is still 0.
        canvas.drawArc(arcBounds, 270, sweepAngle + 1, false, paint);

        paint.setStrokeWidth(0);
        if (countListener != null) {
            // The listener is polled on every draw; it does not push changes to the view.
            count = countListener.getCount();
            text = String.valueOf(count);
        }

        paint.setTextSize(density * 50);
        paint.setTypeface(FontManager.getInstance().getCountTypeface(context));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(getResources().getColor(getTextColor()));
        paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        paint.setStyle(Paint.Style.FILL);
        // The font's top is negative, so subtracting the average of top and bottom puts the
        // glyphs' vertical middle on the view centre.
        canvas.drawText(text, size / 2f, size / 2f - (fontMetrics.bottom + fontMetrics.top) / 2, paint);

        updateSweepAngle();
        lastCount = count;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured with a square of the constructor size.
        setMeasuredDimension(size, size);
    }

    //===============================================================================
    // Property setter/getter
    //===============================================================================

    public void setCountChangeListener(CountChangeListener countChangeListener) {
        this.countListener = countChangeListener;
    }

    public void setSpeed(int second) {
        // For example, 30 gives 360 / 30000 = 0.012 degrees per ms, which is one full turn in 30
        // s.
        degreesPerMs = 360.f / (second * 1000);
    }

    public void setTextColor(int newTextColor) {
        this.textColor = newTextColor;
    }

    //===============================================================================
    // Interfaces
    //===============================================================================

    public interface CountChangeListener {
        int getCount();
    }

    public CountDownView(Context context) {
        super(context);
    }
}
