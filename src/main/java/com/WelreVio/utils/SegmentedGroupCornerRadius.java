package com.WelreVio.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A RadioGroup shown as a row of segments, one checked at a time.
 */
public class SegmentedGroupCornerRadius extends RadioGroup {

    public SegmentedGroupCornerRadius(Context context) {
        super(context);
    }

    public SegmentedGroupCornerRadius(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
