/*
 * Outer envelope with a status and a message around a FlightVerifyResponseResponse; getResponse
 * returns null when that nested object was never filled.
 */
package com.teldanor.Model.Response;

public class FlightVerifyResponse {

    private String message;
    private FlightVerifyResponseResponse response;
    private String status;

    public String getMessage() {
        return message;
    }

    public FlightVerifyResponseResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }
}
