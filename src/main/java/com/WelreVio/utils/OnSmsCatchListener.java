/*
 * Callback that receives the text of a caught SMS message as a String.
 */
package com.WelreVio.utils;

public interface OnSmsCatchListener<T> {
    void onSmsCatch(String message);
}
