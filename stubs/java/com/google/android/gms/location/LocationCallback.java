/*
 * Stand-in for Google Play services' location API (it needs Google Play services on a device): receives fixes.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
