/*
 * Stand-in for Google Play services' location API (it needs Google Play services on a device): the entry points.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

public final class LocationServices {

    public static final GoogleApiClient.Api API = new GoogleApiClient.Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
