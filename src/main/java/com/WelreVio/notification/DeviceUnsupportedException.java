/*
 * Checked exception that only carries a caller-supplied message, with no other state.
 */
package com.WelreVio.notification;

public class DeviceUnsupportedException extends Exception{

    public DeviceUnsupportedException(String message){
        super(message);
    }

}
