package com.WelreVio.view.viewhelpers;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An EditText that draws a fixed prefix, such as "+91", in front of what is typed. The prefix is
 * the view's tag (android:tag in the layout). It is only drawn, so getText returns the typed text
 * without it. With no tag this is a plain EditText.
 */
public class PrefixEditText extends AppCompatEditText {

    private int originalLeftPadding = -1;

    public PrefixEditText(Context context) {
        super(context);
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String getPrefix() {
        return getTag() instanceof String ? (String) getTag() : "";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The text is moved right once by the prefix width, so it starts after the prefix.
        if (originalLeftPadding == -1 && !getPrefix().isEmpty()) {
            originalLeftPadding = getCompoundPaddingLeft();
            float prefixWidth = getPaint().measureText(getPrefix() + " ");
            setPadding((int) (getPaddingLeft() + prefixWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (originalLeftPadding != -1) {
            // The scroll offset is added so the prefix stays put while long text scrolls.
            canvas.drawText(getPrefix(), originalLeftPadding + getScrollX(), getLineBounds(0, null), getPaint());
        }
    }
}
