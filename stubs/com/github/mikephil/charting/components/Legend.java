package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served): the legend, which this chart does not draw. */
public class Legend extends ComponentBase {
}
