/*
 * Receives GPS coordinates as decimal strings, or a single notice that no location can be had.
 */
package com.teldanor.Location;

public interface LocationUpdateListener {

    void onLocationUpdated(String latitude, String longitude);

    void onFailure();
}
