/*
 * Stand-in for Google Play services' location API (it needs Google Play services on a device): the GoogleApiClient form of the
 * fused provider, over the platform LocationManager's GPS fixes.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    @SuppressLint("MissingPermission")
    public Location getLastLocation(GoogleApiClient client) {
        return client.locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        android.location.LocationListener platform = listener::onLocationChanged;
        listeners.put(listener, platform);
        // Fixes come only from the GPS provider, at the request's fastest interval; the interval
        // and priority are ignored, unlike the fused provider.
        client.locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.fastestInterval, 0, platform, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platform = listeners.remove(listener);
        if (platform != null) {
            client.locationManager().removeUpdates(platform);
        }
    }
}
