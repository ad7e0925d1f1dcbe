package com.github.mikephil.charting.formatter;

/** Stand-in for MPAndroidChart (not served): turns a value into the text drawn for it. */
public interface ValueFormatter {
    String getFormattedValue(float value);
}
