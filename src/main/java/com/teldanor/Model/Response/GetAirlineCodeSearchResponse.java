/*
 * Envelope pairing a status with the nested response object that carries the airline list; either
 * may be null if never filled.
 */
package com.teldanor.Model.Response;

public class GetAirlineCodeSearchResponse {

    private GetAirlineCodeSearchResponseResponse response;
    private String status;

    public GetAirlineCodeSearchResponseResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }
}
