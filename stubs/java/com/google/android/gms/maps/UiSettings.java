/*
 * Stand-in for Google Play services' maps SDK (it needs Google Play services on a device): the map's UI switches, kept as set.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    public boolean compassEnabled, mapToolbarEnabled, myLocationButtonEnabled, rotateGesturesEnabled,
            scrollGesturesEnabled = true, zoomControlsEnabled, zoomGesturesEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
