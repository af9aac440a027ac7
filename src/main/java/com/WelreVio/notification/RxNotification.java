package com.WelreVio.notification;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public class RxNotification {

    @CheckResult
    @NonNull
    public static Observable<String> getToken(){
        // Deferred: the token is read again on every subscription, not when this method is called.
        // Before Firebase has issued a token it is null, and the stream completes without a value.
        return Maybe.fromCallable(() -> FirebaseInstanceId.getInstance().getToken()).toObservable();
    }

    @CheckResult
    @NonNull
    public static Observable<Void> removeInstance(){

        // Deletion runs only when subscribed, on whatever scheduler the caller subscribes on, and the
        // stream completes without a value.
        return Completable.fromAction(() -> FirebaseInstanceId.getInstance().deleteInstanceId()).toObservable();
    }


}
