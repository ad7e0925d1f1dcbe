/*
 * Draws one day of a month grid as a fixed-size view: a white background, then the day number
 * centred, with a red filled circle behind it when the day has events. The caller gives the cell
 * its pixel size and a month value at construction. It must then call setData before the first
 * draw, because onDraw reads the data's events, date and month without a null check. The text is
 * white on the circle. Otherwise it is half-transparent dark grey when the data's month equals the
 * constructor's day value, and light grey when it does not.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.CalendarDay;
import unnamed.CalendarEvent;
import unnamed.FontManager;

public class CalendarCell extends View {

    private Context context;

    private Paint paint;

    private float circleSize;

    private int width;
    private int height;
    private float margin = 2;

    private CalendarDay data;

    private int dayOfMonth;
    private int month;
    private int year;
    private float density;
    private int day;

    public CalendarCell(Context context, int day) {
        super(context);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);

        float textSize = 14;
        try {
            // getDimension returns pixels already scaled for the screen density; the literal 14 is
            // used only if the lookup throws.
            textSize = this.context.getResources().getDimension(R.dimen.calendar_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        paint.setTextSize(textSize);

        paint.setTypeface(FontManager.getInstance().getDateTypeface(context));
        margin = 3;
        try {
            margin = context.getResources().getDimension(R.dimen.calendar_magin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        density = context.getResources().getDisplayMetrics().density;
        // Kept for onDraw, where it is compared with data.month to pick the text colour of days
        // without events.
        this.day = day;
    }

    public CalendarCell(Context context, int width, int height, int day) {
        this(context, day);
        this.width = width;
        this.height = height;
        bounds = new Rect(0, 0, width, height);
        // The circle's diameter is 26 dp: on a density-2 screen that is 52 px, drawn with a 26 px
        // radius around the cell centre.
        circleSize = context.getResources().getDisplayMetrics().density * 26;
    }

    private Rect bounds = null;
    Rect textBounds = new Rect();

    public CalendarDay getData() {
        return data;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Set Background Color
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        canvas.drawRect(bounds, paint);

        ArrayList<CalendarEvent> calendarEvents = data.events;
        if (calendarEvents != null && calendarEvents.size() > 0) {
            paint.setColor(getResources().getColor(R.color.main_red));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(width / 2f, height / 2f, circleSize / 2, paint);
            paint.setColor(Color.WHITE);
        } else {
            // 0x80333333 has alpha 0x80, about half opacity; 0xffd3d3d3 is fully opaque.
            if (day == data.month) {
                paint.setColor(0x80333333);
            } else {
                paint.setColor(0xffd3d3d3);
            }
        }
        String text = String.valueOf(data.date);
        float textSize = 14;
        try {
            // The text size is read again from this dimension on every draw, replacing the size
            // set in the constructor.
            textSize = context.getResources().getDimension(R.dimen.lw_calendar_date_text_size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        paint.setTextAlign(Paint.Align.CENTER);
        // width / 2 uses integer division. The baseline sits half the glyph height below the
        // centre so the digits look vertically centred; e.g. height 40 and a 10 px tall number
        // give a baseline at y = 25.
        canvas.drawText(text, width / 2, height / 2 + textBounds.height() / 2, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reports the size given at construction and ignores the parent's measure specs.
        super.setMeasuredDimension(width, height);
    }

    public void setData(CalendarDay data) {
        this.data = data;
    }
}
