/*
 * Turns touches on a pie or radar chart into tap highlighting, drag rotation and a decaying spin
 * after release. onTouch gives every event to a GestureDetector first, whose tap callbacks set
 * highlights; events it does not consume drive a drag that begins once the finger passes a
 * distance threshold. Timed samples from the gesture feed calculateVelocity on release, and
 * decelerate then reduces that speed step by step. The sample list, start point and angle offset
 * are reset at ACTION_DOWN, and touchState at ACTION_UP.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.charts.RadarChart;

import java.util.ArrayList;
import java.util.List;

public class GestureRotationListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener{
    private GestureDetector gestureDetector;

    private PointF startPoint = new PointF();
    private float touchAngleOffset = 0f;

    /**
     * 0 until movement passes the threshold, then 1 until ACTION_UP.
     */
    private int touchState = 0;

    private ArrayList<AngleSample> velocitySamples = new ArrayList<>();

    private long lastAnimationTime = 0L;
    private float angularVelocity = 0f;

    private PieRadarChartBase<?> chart;
    private Highlight highlight = null;

    public GestureRotationListener(PieRadarChartBase<?> chart) {
        this.chart = chart;
        gestureDetector = new GestureDetector(chart.getContext(), this);
    }

    /**
     * Speed is the angle change from the first to the last sample over their time gap; direction
     * compares the last sample with the nearest earlier one holding a different angle, flipped
     * when that jump exceeds 270. Example: 355 then 5 gives 5 >= 355 false, and |5 - 355| = 350 >
     * 270 flips it to clockwise, so the result is positive.
     */
    private float calculateVelocity() {
        if (velocitySamples.isEmpty())
            return 0f;

        AngleSample firstSample = velocitySamples.get(0);
        AngleSample lastSample = velocitySamples.get(velocitySamples.size() - 1);

        AngleSample beforeLastSample = firstSample;

        for (int i = velocitySamples.size() - 1; i >= 0; i--) {
            beforeLastSample = velocitySamples.get(i);
            if (beforeLastSample.angle != lastSample.angle)
                break;
        }

        float timeDelta = (lastSample.timeMillis - firstSample.timeMillis) / 1000f;
        // Samples with equal timestamps would divide by zero, so 0.1 s is used instead.
        if (timeDelta == 0f)
            timeDelta = 0.1f;

        boolean clockwise = lastSample.angle >= beforeLastSample.angle;
        if (Math.abs(lastSample.angle - beforeLastSample.angle) > 270.0) {
            clockwise = !clockwise;
        }

        // Raises the smaller end by 360 to cross the 0/360 seam, editing the stored samples.
        // Example: first 350 at 0 ms, last 10 at 500 ms; 350 - 10 > 180, so last becomes 370 and
        // speed is |370 - 350| / 0.5 = 40 per second.
        if (lastSample.angle - firstSample.angle > 180.0) {
            firstSample.angle += 360.0;
        } else if (firstSample.angle - lastSample.angle > 180.0) {
            lastSample.angle += 360.0;
        }
        float velocity = Math.abs((lastSample.angle - firstSample.angle) / timeDelta);

        return clockwise ? velocity : -velocity;
    }

    private static float distance(float eventX, float startX, float eventY, float startY) {
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private void clearSamples() {
        velocitySamples.clear();
    }

    private void addSample(float x, float y) {

        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        velocitySamples.add(new AngleSample(currentTime, chart.y(x, y)));

        // Drops samples older than 1000 ms from the front but never goes below two; with three
        // samples and the oldest 1200 ms old, one is removed and the loop stops.
        for (int velocitySamplesCount = velocitySamples.size(); velocitySamplesCount - 2 > 0; velocitySamplesCount--) {
            if (currentTime - velocitySamples.get(0).timeMillis > 1000) {
                velocitySamples.remove(0);
            } else {
                break;
            }
        }
    }

    /**
     * Each call multiplies speed by the friction coefficient, then rotates by speed times the
     * seconds since the last step; under 0.001 the speed is zeroed, otherwise ChartUtils.p(chart)
     * is called again.
     */
    public void decelerate() {
        if (angularVelocity == 0f)
            return;
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        angularVelocity *= chart.getDragDecelerationFrictionCoef();
        float timeInterval = (currentTime - lastAnimationTime) / 1000f;
        chart.setRotationAngle(chart.getRotationAngle() + angularVelocity * timeInterval);
        lastAnimationTime = currentTime;
        if (Math.abs(angularVelocity) >= 0.001){
            ChartUtils.p(chart);

        }
        else
            stopDeceleration();
    }

    public void startDrag(float x, float y) {
        // Stores the gap between chart.y at the touch and the raw rotation, which dragTo keeps
        // constant while the finger moves.
        touchAngleOffset = chart.y(x, y) - chart.getRawRotationAngle();
    }

    public void stopDeceleration() {
        angularVelocity = 0f;
    }

    public void dragTo(float x, float y) {
        chart.setRotationAngle(chart.y(x, y) - touchAngleOffset);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        chart.getOnChartGestureListener();
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        chart.getOnChartGestureListener();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        chart.getOnChartGestureListener();

        // When chart.x for the tap exceeds the radius, or chart.z finds no index, the highlight is
        // cleared through chart.p(null).
        float distance = chart.x(e.getX(), e.getY());

        // check if a slice was touched
        if (distance > chart.getRadius()) {

            // if no slice was touched, highlight nothing
            chart.p(null);
            highlight = null;

        } else {

            float angle = chart.y(e.getX(), e.getY());

            if (chart instanceof PieChart) {
                angle /= chart.getAnimator().b();
            }

            int index = chart.z(angle);

            // check if the index could be found
            if (index < 0) {
                chart.p(null);
                highlight = null;
            } else {
                List<ChartEntry> valsAtIndex = chart.B(index);

                int dataSetIndex = 0;

                if (chart instanceof RadarChart)
                    dataSetIndex = (ChartUtils.g(valsAtIndex, distance / ((RadarChart) chart).getFactor(), null));

                Highlight h = new Highlight(index, dataSetIndex);
                // When h.a accepts the stored highlight, chart.o(null) clears it; otherwise h is
                // set and kept for the next tap.
                if (h.a(highlight)) {
                    chart.o(null);
                    highlight = null;
                } else {
                    chart.o(h);
                    highlight = h;
                }
            }
        }

        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent me) {

        // Events the detector consumes, such as a tap's ACTION_UP answered by onSingleTapUp, skip
        // the drag logic; chart.C() false ends handling too, and every path returns true.
        if (gestureDetector.onTouchEvent(me))
            return true;

        if (!chart.C())
        {
            return true;
        }

        float x = me.getX(), y = me.getY();
        int action = me.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                // If the user had just touched the screen (while some previous scrolling is in progress)
                stopDeceleration();

                clearSamples();

                // Samples are recorded only while chart.r() is true, and the release speed is
                // computed from them.
                if (chart.r()) {
                    addSample(x, y);
                }

                startDrag(x, y);

                startPoint.x = x;
                startPoint.y = y;
                break;

            case MotionEvent.ACTION_MOVE:

                if (chart.r())
                    addSample(x, y);

                // Crossing the threshold returns at once, so rotation starts on the next move
                // event.
                if (touchState == 0 && distance(x, startPoint.x, y, startPoint.y) > ChartUtils.d(8f)) {
                    touchState = 1;

                    chart.j();
                    return true;
                }

                if (touchState == 1) {
                    dragTo(x,y);
                    chart.invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:

                // The release point is sampled before computing speed; a nonzero result timestamps
                // the start and calls ChartUtils.p(chart).
                if (chart.r()) {
                    stopDeceleration();

                    addSample(x, y);
                    angularVelocity = calculateVelocity();
                    if (angularVelocity != 0f) {
                        lastAnimationTime = AnimationUtils.currentAnimationTimeMillis();
                        ChartUtils.p(chart);
                    }
                }

                chart.m();

                touchState = 0;
                break;


        }

        return true;
    }

    private class AngleSample {

        public long timeMillis;
        public float angle;

        public AngleSample(long time, float angle) {
            this.timeMillis = time;
            this.angle = angle;
        }
    }
}
