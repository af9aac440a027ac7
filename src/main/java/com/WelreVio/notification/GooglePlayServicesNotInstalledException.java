/*
 * Checked exception holding only a message; RxNotificationUtil throws it when SERVICE_MISSING is
 * reported.
 */
package com.WelreVio.notification;

public class GooglePlayServicesNotInstalledException extends Exception{

    public GooglePlayServicesNotInstalledException(String message){
        super(message);
    }

}
