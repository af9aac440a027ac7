/*
 * Adds nothing to AppCompatEditText; the three constructors only forward to it, so layouts can
 * inflate it by its own class name, with or without attributes and a style.
 */
package com.WelreVio.view.viewhelpers;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's plain text field, used by the address form.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
