/*
 * Stand-in for Google Play services' location API (it needs Google Play services on a device): receives fixes one at a time.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
