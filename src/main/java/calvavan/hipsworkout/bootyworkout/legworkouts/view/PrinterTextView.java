/*
 * Types text out one character at a time with a fade-in. printWithMarker checks its input, builds
 * twenty colour spans of rising opacity from the current text colour, and starts a Timer. Each
 * tick posts message 200 to a Handler, which reveals one more character and re-colours the newest
 * ones. The Handler runs on the looper of the thread that built the view, so the timer thread
 * itself only sends messages. Once every character is shown, or if anything throws, the full plain
 * text is set and the timer is cancelled.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;

public class PrinterTextView extends AppCompatTextView {

    /**
     * Wait before the first tick, in milliseconds.
     */
    private final int delayMillis = 200;
    private String printText;
    private final String defaultMarker;
    /**
     * Characters per second used by setPrintText.
     */
    private final int defaultSpeed = 80;
    private int speed = defaultSpeed;
    private String marker;
    private static final String encodedString = StringDecoder.decode("OXIHbjllJ1QteENWI2V3",
            "EfBOpDzy");
    private int printedCount = 0;
    /**
     * Number of fade steps, which is also how many of the newest characters are tinted.
     */
    private final int spanLimit = 20;

    public PrinterTextView(Context context) {
        super(context);
        defaultMarker = StringDecoder.decode("Xw==", "6Ebcr4nX");
        marker = StringDecoder.decode("Xw==", "wjI1qyCr");
    }

    public PrinterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultMarker = StringDecoder.decode("Xw==", "HSmkSqly");
        marker = StringDecoder.decode("Xw==", "m7mUmrzZ");
    }

    public PrinterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        defaultMarker = StringDecoder.decode("Xw==", "SMRTjHpH");
        marker = StringDecoder.decode("Xw==", "PxDljvkm");
    }

    private boolean isBlank(String string) {
        // Only null and the empty string count as blank; whitespace-only text passes.
        return string == null || "".equals(string);
    }

    public void print(String textToPrint, int speedInCharactersPerSeconds) {
        printWithMarker(textToPrint, speedInCharactersPerSeconds, defaultMarker);
    }

    public void printWithMarker(String textToPrint, int speedInCharactersPerSeconds,
                                String markerForCursor) {
        // A speed of zero is rejected because the tick period divides 1000 by it.
        if (isBlank(textToPrint) || speedInCharactersPerSeconds == 0 || isBlank(markerForCursor)) {
            return;
        }
        setText("");
        printText = textToPrint;
        speed = speedInCharactersPerSeconds;
        marker = markerForCursor;
        printedCount = 0;
        // Span 0 hides the text still to come; later spans fade the newest characters in.
        for (int i = 0; i < spanLimit; i++) {
            // Alpha is 255 * i / 19: span 0 is fully transparent, span 1 about 13, and span 19
            // fully opaque.
            colorSpans.put(i, new ForegroundColorSpan(ColorUtils.setAlphaComponent(getCurrentTextColor(), 255 * i / (spanLimit - 1))));
        }
        // Cancels any earlier run, so one view never has two timers posting ticks.
        stopTimer();
        timer = new Timer();
        // The period is 1000 / speed in integer milliseconds, clamped to at least 1. At 80 chars/s
        // it ticks every 12 ms; speeds above 1000, or negative ones, tick every 1 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(200);
            }
        }, delayMillis, Math.max(1, 1000 / speed));
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                try {
                    // The tick after the last character takes the else branch, which shows the
                    // plain text and stops the timer.
                    if (printedCount < printText.length()) {
                        printedCount++;
                        String textPrinted = printText;
                        int count = printedCount;
                        // Colour the most recently printed characters with successive spans
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textPrinted);
                        // Characters older than the twenty newest get the fully opaque span.
                        if (count > spanLimit) {
                            spannableStringBuilder.setSpan(colorSpans.get(spanLimit - 1), 0,
                                    count - spanLimit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        int i = 0;
                        // The character at count-1-i gets span i, so opacity rises with age. For
                        // count 3, index 2 gets alpha 0 and index 1 alpha 13, while index 0 keeps
                        // the default colour because the loop stops at i = 2.
                        while (i < spanLimit && count > i + 1) {
                            spannableStringBuilder.setSpan(colorSpans.get(i), count - i - 1, count - i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            i++;
                        }
                        int skipIndex = count - 1;
                        if (skipIndex >= 0) {
                            // Span 0 also runs from the newest character to the end, keeping the
                            // unprinted rest transparent while the full string is still laid out.
                            spannableStringBuilder.setSpan(colorSpans.get(0), skipIndex, textPrinted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        setText(spannableStringBuilder);
                    } else {
                        setText(printText);
                        stopTimer();
                    }
                } catch (Exception e) {
                    // Any failure jumps straight to the finished state: full text shown and the
                    // count set to its length.
                    e.printStackTrace();
                    if (printText != null) {
                        setText(printText);
                        printedCount = printText.length();
                    }
                    stopTimer();
                }
            }
        }
    };


    private Timer timer;

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Starts printing at the default 80 characters per second with the default marker.
     */
    public void setPrintText(String text) {
        print(text, defaultSpeed);
    }

    /**
     * printWithMarker fills keys 0 to 19 on each call, so the spans follow the text colour current
     * at that moment.
     */
    private final Map<Integer, ForegroundColorSpan> colorSpans = new HashMap<>();

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }
}
