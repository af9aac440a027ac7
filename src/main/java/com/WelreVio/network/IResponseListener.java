/*
 * Adds the success callback, which receives the response as text plus its request code.
 */
package com.WelreVio.network;

public interface IResponseListener extends IBaseResponseListener {
     void onSuccess(String result, int requestedCode);
}
