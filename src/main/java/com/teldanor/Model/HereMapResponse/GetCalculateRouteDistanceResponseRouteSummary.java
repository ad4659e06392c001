/*
 * Route totals, base time and distance, both stored as strings and left for callers to parse.
 */
package com.teldanor.Model.HereMapResponse;

public class GetCalculateRouteDistanceResponseRouteSummary {

    private String baseTime;
    private String distance;

    public String getBaseTime() {
        return baseTime;
    }

    public String getDistance() {
        return distance;
    }
}
