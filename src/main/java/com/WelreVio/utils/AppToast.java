package com.WelreVio.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Toasts and message dialogs shared by the screens. getInstance keeps one instance, but any
 * instance works the same, since none holds state.
 */
public class AppToast {

    private static AppToast ourInstance;

    public AppToast() {
    }

    public static synchronized AppToast getInstance() {
        if (ourInstance == null) {
            ourInstance = new AppToast();
        }
        return ourInstance;
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message in a dialog that stays until OK is tapped. The context must be an
     * activity.
     */
    public void showToastDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * For items that are sold out or closed: a long toast in the middle of the screen.
     */
    public void showClosedToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Touching the view hides the soft keyboard. The touch is not consumed, so the view still
     * scrolls and takes taps.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void outsideTouchHideKeyBoard(View parent, Activity activity) {
        parent.setOnTouchListener((v, event) -> {
            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mgr != null)
                mgr.hideSoftInputFromWindow(parent.getWindowToken(), 0);
            return false;
        });
    }
}
