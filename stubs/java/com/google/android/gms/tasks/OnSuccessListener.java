/*
 * Stand-in for Google Play services' tasks OnSuccessListener (the served library needs Google Play
 * services on a device).
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
