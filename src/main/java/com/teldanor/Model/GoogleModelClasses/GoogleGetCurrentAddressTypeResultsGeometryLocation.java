package com.teldanor.Model.GoogleModelClasses;

public class GoogleGetCurrentAddressTypeResultsGeometryLocation {

    private int lat;
    private int lng;

    public int getLat() {
        return lat;
    }

    public int getLng() {
        return lng;
    }
}
