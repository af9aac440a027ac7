// Stand-in for Google Play services' Task (the services are not reachable here): the outcome of a
// call of the stand-ins, which is known at once: a result, or the exception it failed with.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    // Throws the failure if it is of the given type, and wraps any other failure.
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception))
                throw exceptionType.cast(exception);
            throw new IllegalStateException(exception);
        }
        return result;
    }

    // The listener hears the outcome from the main loop, as long as the activity is not finishing.
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing())
                listener.onComplete(this);
        });
        return this;
    }
}
