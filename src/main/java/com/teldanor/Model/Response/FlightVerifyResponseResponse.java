/*
 * Groups the airline, airport and flight data objects with a message of its own, separate from the
 * envelope's message. Each nested object is returned as-is, so callers must check it for null
 * before reading its fields.
 */
package com.teldanor.Model.Response;

public class FlightVerifyResponseResponse {

    private FlightVerifyResponseResponseAirLineData airLineData;
    private FlightVerifyResponseResponseAirportData airportData;
    private FlightVerifyResponseResponseFlightData flightData;
    private String message;

    public FlightVerifyResponseResponseAirLineData getAirLineData() {
        return airLineData;
    }

    public FlightVerifyResponseResponseAirportData getAirportData() {
        return airportData;
    }

    public FlightVerifyResponseResponseFlightData getFlightData() {
        return flightData;
    }

    public String getMessage() {
        return message;
    }
}
