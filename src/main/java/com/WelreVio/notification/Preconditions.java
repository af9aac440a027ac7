/*
 * Non-instantiable holder for a null check that returns its argument unchanged, or throws
 * NullPointerException with the given message.
 */
package com.WelreVio.notification;

public class Preconditions {

    private Preconditions(){
        throw new AssertionError("No instances");
    }

    public static <T> T checkNotNull(T object, String message){
        if (object == null){
            throw new NullPointerException(message);
        }
        return object;
    }

}
