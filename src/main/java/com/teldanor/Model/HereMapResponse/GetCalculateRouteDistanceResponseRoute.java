/*
 * One calculated route; its summary is the only data it keeps.
 */
package com.teldanor.Model.HereMapResponse;

public class GetCalculateRouteDistanceResponseRoute {

    private GetCalculateRouteDistanceResponseRouteSummary summary;

    public GetCalculateRouteDistanceResponseRouteSummary getSummary() {
        return summary;
    }
}
