package com.teldanor.Model.GoogleModelClasses;

import java.util.List;

/**
 * The nearby-places list that the location pickers append under "NearBy Place(s)"; the airport
 * lookup answers with GetNearbySearchResponseNew instead.
 */
public class GetNearbySearchResponse {

    private List<GetNearbySearchResponseResults> results;

    public List<GetNearbySearchResponseResults> getResults() {
        return results;
    }
}
