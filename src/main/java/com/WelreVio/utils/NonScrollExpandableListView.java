/*
 * Makes an expandable list measure itself at its full content height so it can sit inside a
 * scrolling parent without scrolling itself.
 */
package com.WelreVio.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NonScrollExpandableListView extends ExpandableListView {

    public NonScrollExpandableListView(Context context) {
        super(context);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MeasureSpec keeps its mode in the top two bits, so the size is shifted down by two to
        // fit below them. AT_MOST with this huge limit lets the list report the height of all its
        // rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        // Copies the measured height into the layout params, so the parent lays the list out at
        // its full content height.
        params.height = getMeasuredHeight();
    }
}
