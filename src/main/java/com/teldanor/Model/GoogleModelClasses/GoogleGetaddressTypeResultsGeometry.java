/*
 * Geometry of an address result; it keeps only the location.
 */
package com.teldanor.Model.GoogleModelClasses;

public class GoogleGetaddressTypeResultsGeometry {

    private GoogleGetaddressTypeResultsGeometryLocation location;

    public GoogleGetaddressTypeResultsGeometryLocation getLocation() {
        return location;
    }
}
