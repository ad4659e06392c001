/*
 * Holds only the list of airline entries; getAirlines returns that list itself, or null if it was
 * never filled.
 */
package com.teldanor.Model.Response;

import java.util.List;

public class GetAirlineCodeSearchResponseResponse {

    private List<GetAirlineCodeSearchResponseResponseAirlines> airlines;

    public List<GetAirlineCodeSearchResponseResponseAirlines> getAirlines() {
        return airlines;
    }
}
