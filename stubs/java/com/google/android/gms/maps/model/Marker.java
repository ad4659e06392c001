/*
 * Stand-in for Google Play services' maps Marker: a marker kept by the in-memory GoogleMap
 * stand-in, with its position, title and tag; nothing is drawn.
 */
package com.google.android.gms.maps.model;

public final class Marker {
}
