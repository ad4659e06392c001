/*
 * Outer wrapper of a route-calculation reply; the route list sits one level further down, inside
 * response.
 */
package com.teldanor.Model.HereMapResponse;

public class GetCalculateRouteDistanceForPhaseData3 {

    private GetCalculateRouteDistanceForPhaseData3Response response;

    public GetCalculateRouteDistanceForPhaseData3Response getResponse() {
        return response;
    }
}
