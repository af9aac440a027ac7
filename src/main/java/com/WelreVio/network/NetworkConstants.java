/*
 * Status codes live in a package-private nested interface, so their implicitly static final fields
 * are reachable only within this package.
 */
package com.WelreVio.network;

public class NetworkConstants {

    interface HttpRequests{
        int STATUS_OK=200;
        int STATUS_CREATED=201;
        int STATUS_NO_CONTENT=204;
        int STATUS_BAD_REQUEST=400;
        int STATUS_UNAUTHORIZED=401;
        int STATUS_FORBIDDEN=403;
        int STATUS_NOT_FOUND=404;
        int STATUS_SERVER_ERROR=500;
    }
}
