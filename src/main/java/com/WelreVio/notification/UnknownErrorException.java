/*
 * Checked exception holding only a message; RxNotificationUtil throws it for any other
 * user-resolvable availability code.
 */
package com.WelreVio.notification;

public class UnknownErrorException extends Exception{

    public UnknownErrorException(String message){
        super(message);
    }

}
