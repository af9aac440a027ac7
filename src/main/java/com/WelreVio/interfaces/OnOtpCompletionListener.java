/*
 * Callback interface whose single method receives an otp value as a String.
 */
package com.WelreVio.interfaces;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
