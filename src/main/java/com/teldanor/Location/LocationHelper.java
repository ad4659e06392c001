/*
 * Delivers GPS fixes to a LocationUpdateListener as latitude and longitude strings, after checking
 * the fine-location permission and that the GPS provider is enabled. startUpdates registers one
 * shared LocationListener and stopLocationUpdates removes that same instance, so the two must be
 * paired. The update listener is read at each fix, so it can be set before or after starting.
 */
package com.teldanor.Location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Passes the device's GPS fixes to a listener while started; without the location permission or
 * with GPS off it tells the listener that no location can be had.
 */
public class LocationHelper {

    private final Context context;
    private final LocationManager locationManager;
    private LocationUpdateListener listener;

    /**
     * Held in a field so that removeUpdates receives the exact instance that was registered. Fixes
     * that arrive while no update listener is set are dropped.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onLocationUpdated(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            }
        }
    };

    public LocationHelper(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationUpdateListener(LocationUpdateListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void startUpdates() {
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Either a missing permission or a disabled GPS provider produces a single onFailure, and
        // nothing is registered. onFailure is skipped silently if no listener is set yet.
        if (!permitted || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        // Asks for fixes at most every 1000 ms and only after moving at least 5 metres, delivered
        // on the main thread. Calling this twice without stopping reuses the same listener object.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 5, locationListener, Looper.getMainLooper());
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(locationListener);
    }
}
