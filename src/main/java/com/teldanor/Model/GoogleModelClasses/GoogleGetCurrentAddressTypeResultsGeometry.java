/*
 * Geometry of a current-address result, holding only its location object.
 */
package com.teldanor.Model.GoogleModelClasses;

public class GoogleGetCurrentAddressTypeResultsGeometry {

    private GoogleGetCurrentAddressTypeResultsGeometryLocation location;

    public GoogleGetCurrentAddressTypeResultsGeometryLocation getLocation() {
        return location;
    }
}
