/*
 * Latitude and longitude as doubles; an unset value reads as 0.0, not null.
 */
package com.teldanor.Model.GoogleModelClasses;

public class GoogleGetCurrentAddressTypeResultsGeometryLocation {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
