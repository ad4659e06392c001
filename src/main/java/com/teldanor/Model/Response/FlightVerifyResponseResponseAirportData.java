/*
 * Read-only airport details: airport_id, airport_name, city, state, country, latitude, longitude
 * and airport_inst. The coordinates are kept as Strings, so they need parsing before they can be
 * used as numbers.
 */
package com.teldanor.Model.Response;

public class FlightVerifyResponseResponseAirportData {

    private String airport_id;
    private String[] airport_inst;
    private String airport_name;
    private String city;
    private String country;
    private String latitude;
    private String longitude;
    private String state;

    public String getAirport_id() {
        return airport_id;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object's
     * data.
     */
    public String[] getAirport_inst() {
        return airport_inst;
    }

    public String getAirport_name() {
        return airport_name;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getState() {
        return state;
    }
}
