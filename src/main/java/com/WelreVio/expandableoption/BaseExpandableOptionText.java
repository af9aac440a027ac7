/*
 * Gives the expandable option a text title: findTitleView keeps the title TextView from the
 * option's layout, and both onFinishInflate and setTitleText copy text into it and then redraw and
 * re-measure the view.
 */
package com.WelreVio.expandableoption;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.WelreVio.R;

public abstract class BaseExpandableOptionText extends BaseExpandableOption {
    private TextView titleOption;

    public BaseExpandableOptionText(Context context) {
        super(context);
    }

    public BaseExpandableOptionText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseExpandableOptionText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseExpandableOptionText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void findTitleView(View expandableOptionView) {
        titleOption = expandableOptionView.findViewById(R.id.tv_menu_name);
    }

    /**
     * titleOption is set only in findTitleView, so that method must already have run when
     * inflation finishes, or this line fails on null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleOption.setText(titleString);
        invalidate();
        requestLayout();
    }

    @Override
    public void setTitleText(String titleText) {
        // The TextView is updated before the base method runs, and requestLayout follows because a
        // longer title can change the view's size.
        titleOption.setText(titleText);
        super.setTitleText(titleText);
        invalidate();
        requestLayout();
    }
}
