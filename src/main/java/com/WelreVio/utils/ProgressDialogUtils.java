/*
 * Keeps one lazily created shared instance that holds at most one progress dialog at a time. show
 * builds and displays a dialog that cannot be canceled by the back key or by touches outside it,
 * but only when none is held. dismiss closes a showing dialog and drops the reference, so the next
 * show builds a new one.
 */
package com.WelreVio.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

public class ProgressDialogUtils {
    private ProgressDialog progressDialog;
    private static ProgressDialogUtils mProgressInstance;
    /**
     * The first call creates the instance, and later calls return it whatever context they pass.
     */
    public static ProgressDialogUtils getInstance(Context context) {
        if (mProgressInstance == null) {
            mProgressInstance = new ProgressDialogUtils(context);
        }
        return mProgressInstance;
    }
    /**
     * The context is not kept; show takes its own context to build each dialog.
     */
    private ProgressDialogUtils( Context context){}
    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public boolean isShow() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * Picks the Material light dialog theme on Android 6.0 (API level M) and newer, and the Holo
     * light theme below that.
     */
    public void show(Context context, String message) {
        int progressDialogStyle;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)progressDialogStyle = android.R.style.Theme_Material_Light_Dialog;
        else progressDialogStyle = ProgressDialog.THEME_HOLO_LIGHT;
        // With a dialog already held, or a null context, nothing happens, so the message of a
        // dialog already shown is not updated.
        if (progressDialog == null&&context!=null) {
            progressDialog = new ProgressDialog(context,progressDialogStyle);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }
}
