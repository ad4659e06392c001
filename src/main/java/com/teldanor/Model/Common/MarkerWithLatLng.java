package com.teldanor.Model.Common;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * A car's marker on the map with the position it was placed at and the driver it stands for.
 */
public class MarkerWithLatLng {

    private Marker marker;
    private LatLng latLng;
    private String driverReference;
    private boolean driverAvailableRightNow;

    public MarkerWithLatLng(Marker marker, LatLng latLng, String driverReference, boolean driverAvailableRightNow) {
        this.marker = marker;
        this.latLng = latLng;
        this.driverReference = driverReference;
        this.driverAvailableRightNow = driverAvailableRightNow;
    }

    public String getDriverReference() {
        return driverReference;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setDriverAvailableRightNow(boolean driverAvailableRightNow) {
        this.driverAvailableRightNow = driverAvailableRightNow;
    }
}
