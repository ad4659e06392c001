/*
 * Stand-in for Google Play services' tasks OnFailureListener (the served library needs Google Play
 * services on a device).
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
