/*
 * Error callbacks, each carrying the request code so one listener can tell calls apart.
 */
package com.WelreVio.network;

public interface IBaseResponseListener {
     void onFailure(Throwable throwable, int RequestCode);

     void serverError(String reason, int RequestCode, int statusCode);
}
