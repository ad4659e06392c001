/*
 * Read-only flight details: airline_code, airport_code, arr_ap, flight_number, flight_status,
 * terminal, eta, verify, and the arrival, departure and orignal datetimes. All are Strings, times
 * included, so comparisons or date math need parsing by the caller; unfilled fields return null.
 */
package com.teldanor.Model.Response;

public class FlightVerifyResponseResponseFlightData {

    private String airline_code;
    private String airport_code;
    private String arr_ap;
    private String arrival_datetime;
    private String departure_datetime;
    private String eta;
    private String flight_number;
    private String flight_status;
    private String orignal_datetime;
    private String terminal;
    private String verify;

    public String getAirline_code() {
        return airline_code;
    }

    public String getAirport_code() {
        return airport_code;
    }

    public String getArr_ap() {
        return arr_ap;
    }

    public String getArrival_datetime() {
        return arrival_datetime;
    }

    public String getDeparture_datetime() {
        return departure_datetime;
    }

    public String getEta() {
        return eta;
    }

    public String getFlight_number() {
        return flight_number;
    }

    public String getFlight_status() {
        return flight_status;
    }

    public String getOrignal_datetime() {
        return orignal_datetime;
    }

    public String getTerminal() {
        return terminal;
    }

    /**
     * verify is a String, not a boolean; this class does not limit which values it may hold.
     */
    public String getVerify() {
        return verify;
    }
}
