/*
 * Mutable holder for a destination LatLng and a duration in two string forms. All three are null
 * until set.
 */
package com.teldanor.Model.Common;

import com.google.android.gms.maps.model.LatLng;

public class DirectionModel {

    private LatLng distnationLatLng;
    private String duration;
    /**
     * Kept as a String alongside duration; nothing here converts either one to a number.
     */
    private String duration_value;

    public LatLng getDistnationLatLng() {
        return distnationLatLng;
    }

    public void setDistnationLatLng(LatLng distnationLatLng) {
        this.distnationLatLng = distnationLatLng;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration_value() {
        return duration_value;
    }

    public void setDuration_value(String duration_value) {
        this.duration_value = duration_value;
    }
}
