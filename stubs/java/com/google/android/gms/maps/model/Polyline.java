/*
 * Stand-in for Google Play services' maps SDK (it needs Google Play services on a device): a line kept by the in-memory GoogleMap.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public final class Polyline {

    private final GoogleMap map;
    private final List<LatLng> points;
    private boolean visible = true;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.points = options.points;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        visible = false;
        map.polylines.remove(this);
    }
}
