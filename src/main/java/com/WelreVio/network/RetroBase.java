package com.WelreVio.network;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Runs the NetworkAPI calls: each call goes out on the io scheduler, and its outcome comes back
 * to the listener on the main thread together with the request code the caller gave.
 */
public class RetroBase {

    private static RetroBase ourInstance;

    private RetroBase() {
    }

    public static synchronized RetroBase getInstance() {
        if (ourInstance == null) {
            ourInstance = new RetroBase();
        }
        return ourInstance;
    }

    /**
     * A 2xx reply goes to onSuccess with its body as a String ("" when there is none). Any other
     * status goes to serverError with the error body (or the status message when the body is
     * empty), the request code and the status. A transport failure goes to onFailure. The context
     * is only the caller's and is not kept.
     */
    public Disposable loadApiCall(Observable<Response<ResponseBody>> call, IResponseListener listener, int requestCode, Context context) {
        return call.subscribeOn(Schedulers.io())
                // The body is read here, still on the io thread.
                .map(RawReply::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    if (reply.successful) {
                        listener.onSuccess(reply.body, requestCode);
                    } else {
                        listener.serverError(reply.body.isEmpty() ? reply.message : reply.body, requestCode, reply.code);
                    }
                }, throwable -> listener.onFailure(throwable, requestCode));
    }

    private static class RawReply {
        final boolean successful;
        final int code;
        final String message;
        final String body;

        RawReply(Response<ResponseBody> response) throws IOException {
            successful = response.isSuccessful();
            code = response.code();
            message = response.message();
            ResponseBody responseBody = successful ? response.body() : response.errorBody();
            body = responseBody != null ? responseBody.string() : "";
        }
    }
}
