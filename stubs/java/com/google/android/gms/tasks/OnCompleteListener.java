// Stand-in for Google Play services' tasks OnCompleteListener (the services are not reachable here).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
