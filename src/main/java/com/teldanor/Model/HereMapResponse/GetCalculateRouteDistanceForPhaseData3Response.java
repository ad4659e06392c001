/*
 * Holds the list of calculated routes; each route exposes only its summary.
 */
package com.teldanor.Model.HereMapResponse;

import java.util.List;

public class GetCalculateRouteDistanceForPhaseData3Response {

    private List<GetCalculateRouteDistanceResponseRoute> route;

    public List<GetCalculateRouteDistanceResponseRoute> getRoute() {
        return route;
    }
}
