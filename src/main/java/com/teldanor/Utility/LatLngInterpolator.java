/*
 * Computes points between two map positions for a moving marker: callers pass a fraction and two
 * LatLng values and get the point that far along. The one implementation turns both points into
 * unit vectors, finds their angular distance and blends the vectors with sine weights before
 * turning the result back into degrees.
 */
package com.teldanor.Utility;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where a moving marker stands at a fraction of its way from a to b.
 */
public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /** Along the great circle through a and b. */
    class Spherical implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double fromLat = Math.toRadians(from.latitude), fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude), toLng = Math.toRadians(to.longitude);
            double cosFromLat = Math.cos(fromLat), cosToLat = Math.cos(toLat);
            // Central angle in radians by the haversine formula; for example, (0,0) to (0,90)
            // gives 2·asin(√0.5) = π/2.
            double angle = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((fromLat - toLat) / 2), 2)
                    + cosFromLat * cosToLat * Math.pow(Math.sin((fromLng - toLng) / 2), 2)));
            // Coincident or nearly coincident points would make sinAngle close to zero below, so
            // the start point is returned unchanged.
            if (angle < 1e-9) {
                return from;
            }
            double sinAngle = Math.sin(angle);
            // At fraction 0, a = 1 and b = 0, which gives from; in the π/2 example at 0.5, both
            // weights are sin(π/4) ≈ 0.707.
            double a = Math.sin((1 - fraction) * angle) / sinAngle;
            double b = Math.sin(fraction * angle) / sinAngle;
            double x = a * cosFromLat * Math.cos(fromLng) + b * cosToLat * Math.cos(toLng);
            double y = a * cosFromLat * Math.sin(fromLng) + b * cosToLat * Math.sin(toLng);
            double z = a * Math.sin(fromLat) + b * Math.sin(toLat);
            // The example gives x = y ≈ 0.707 and z = 0, which is latitude 0 and longitude 45.
            return new LatLng(Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))), Math.toDegrees(Math.atan2(y, x)));
        }
    }
}
