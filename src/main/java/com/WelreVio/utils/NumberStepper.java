package com.WelreVio.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.view.activity.RecipeDetailActivity;

/**
 * Quantity picker: a minus button, the value and a plus button. Each press moves the value by the
 * step within [min, max] and then reports the new value, with this stepper as the view.
 * <p>
 * An increase first needs a signed-in user (a non-empty "userId" preference); without one the
 * value stays and onLoginRequired is called instead, unless setLoginNotReq(true). With
 * setMainProductValidationReq(true) an extra can only be added while the product screen given by
 * setActivity holds at least one package of the main product for the same menu type.
 */
public class NumberStepper extends LinearLayout {

    private TextView tvMinus;
    private TextView tvValue;
    private TextView tvPlus;

    private int step = 1;
    private int min = 0;
    private int max = 0;
    private int value = 0;

    private onKeyPressListener onKeyPressListener;
    private String menutype;
    private Activity activity;
    private boolean mainProductValidationReq;
    private boolean loginNotReq;

    public NumberStepper(Context context) {
        super(context);
        initView(context);
    }

    public NumberStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NumberStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        tvMinus = createTextView(context, "-");
        tvValue = createTextView(context, "0");
        tvPlus = createTextView(context, "+");

        tvMinus.setOnClickListener(v -> decrease());
        tvPlus.setOnClickListener(v -> increase());

        addView(tvMinus);
        addView(tvValue);
        addView(tvPlus);
    }

    private TextView createTextView(Context context, String text) {
        TextView textView = new TextView(context);
        int padding = (int) Utils.dp2px(context, 10);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    /**
     * Sets the step, the bounds and the value shown. Called again on every rebind, so it also
     * resets the value.
     */
    public void init(int step, int min, int max, int value) {
        this.step = step;
        this.min = min;
        this.max = max;
        this.value = value;
        updateView();
    }

    private void updateView() {
        tvValue.setText(String.valueOf(value));
        tvMinus.setEnabled(value - step >= min);
        tvPlus.setEnabled(value + step <= max);
    }

    private void increase() {
        if (!loginNotReq && FeastoPrefUtils.getParam(getContext(), "userId", "").toString().isEmpty()) {
            if (onKeyPressListener != null)
                onKeyPressListener.onLoginRequired();
            return;
        }
        if (mainProductValidationReq && activity instanceof RecipeDetailActivity
                && ((RecipeDetailActivity) activity).getNumOfPackages(menutype) <= 0) {
            AppToast.getInstance().showToast(activity, activity.getResources().getString(R.string.toast_add_main_product_first));
            return;
        }
        if (value + step > max)
            return;
        value = value + step;
        updateView();
        if (onKeyPressListener != null)
            onKeyPressListener.onIncreaseKeyPres(value, this);
    }

    private void decrease() {
        if (value - step < min)
            return;
        value = value - step;
        updateView();
        if (onKeyPressListener != null)
            onKeyPressListener.onDecreaseKeyPres(value, this);
    }

    public void setOnKeyPressListener(onKeyPressListener onKeyPressListener) {
        this.onKeyPressListener = onKeyPressListener;
    }

    /**
     * The menu type this stepper counts, matched against the main product's menu types.
     */
    public void setMenutype(String menutype) {
        this.menutype = menutype;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setMainProductValidationReq(boolean mainProductValidationReq) {
        this.mainProductValidationReq = mainProductValidationReq;
    }

    public void setLoginNotReq(boolean loginNotReq) {
        this.loginNotReq = loginNotReq;
    }

    public interface onKeyPressListener {
        void onIncreaseKeyPres(int value, View view);

        void onDecreaseKeyPres(int value, View view);

        void onLoginRequired();
    }
}
