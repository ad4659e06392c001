/*
 * Parses a directions JSON reply into one list per route. parse walks routes, then legs, then
 * steps, summing each leg's distance and duration and passing every step's polyline string to
 * decodePoly. The two totals go first in each route's list as single-key maps, followed by the
 * point maps.
 */
package com.teldanor.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a directions reply into one point list per route. Each list starts with the route's
 * distance (metres, key "distance") and duration (seconds, key "duration"), then its points
 * ("lat", "lng") decoded from the steps' polylines.
 */
public class DirectionsJSONParser {

    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<>();
                // Totals start at 0 for each route, so a route with no legs still yields a list
                // holding distance "0", duration "0" and no points.
                int distance = 0, duration = 0;
                List<HashMap<String, String>> points = new ArrayList<>();
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONObject leg = jLegs.getJSONObject(j);
                    // The legs' "value" numbers are added together, so a two-leg route of 1200 m
                    // and 800 m records distance "2000".
                    distance += leg.getJSONObject("distance").getInt("value");
                    duration += leg.getJSONObject("duration").getInt("value");
                    JSONArray jSteps = leg.getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                        // Points are stored as decimal strings, so callers must parse them back to
                        // double.
                        for (double[] point : decodePoly(polyline)) {
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("lat", Double.toString(point[0]));
                            hm.put("lng", Double.toString(point[1]));
                            points.add(hm);
                        }
                    }
                }
                HashMap<String, String> distanceEntry = new HashMap<>();
                distanceEntry.put("distance", String.valueOf(distance));
                HashMap<String, String> durationEntry = new HashMap<>();
                durationEntry.put("duration", String.valueOf(duration));
                path.add(distanceEntry);
                path.add(durationEntry);
                path.addAll(points);
                routes.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return routes;
    }

    /** Google's encoded polyline format. */
    private List<double[]> decodePoly(String encoded) {
        List<double[]> poly = new ArrayList<>();
        // lat and lng carry across the whole string: each decoded value is a delta added to the
        // previous point.
        int index = 0, lat = 0, lng = 0;
        // The string must be complete. A last chunk that still has the continuation bit reads past
        // the end and throws StringIndexOutOfBoundsException, which the JSONException catch in
        // parse does not handle.
        while (index < encoded.length()) {
            int b, shift = 0, result = 0;
            do {
                // Each character minus 63 gives 5 data bits plus the continuation bit 0x20. Chunks
                // are placed low bits first until one arrives without that bit.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit marks a negative value stored inverted: result 3 gives ~1 = -2, while
            // result 2 gives 1.
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            // Values are integers in units of 1e-5 degrees, so an accumulated 3850000 becomes
            // 38.5.
            poly.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return poly;
    }
}
