package com.WelreVio.utils.alerter;

/**
 * Callback for the moment an alert appears; onShow gets no arguments.
 */
public interface OnShowAlertListener {
    /**
     * Called when alert is shown.
     */
    public void onShow();
}
