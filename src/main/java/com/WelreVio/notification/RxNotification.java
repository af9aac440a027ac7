package com.WelreVio.notification;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Observable;

public class RxNotification {

    @CheckResult
    @NonNull
    public static Observable<String> getToken(){
        // Deferred: the token is read again on every subscription, not when this method is called.
        return Observable.fromCallable(() -> FirebaseInstanceId.getInstance().getToken());
    }

    @CheckResult
    @NonNull
    public static Observable<Void> removeInstance(){

        // Deletion runs only when subscribed, on whatever scheduler the caller subscribes on.
        return Observable.fromCallable(() -> {
            FirebaseInstanceId.getInstance().deleteInstanceId();
            return null;
        });
    }


}
