/*
 * Checked exception holding only a message; RxNotificationUtil throws it when a Play services
 * version update is required.
 */
package com.WelreVio.notification;

public class GooglePlayServicesOutDatedException extends Exception {

    public GooglePlayServicesOutDatedException(String message){
        super(message);
    }
}
