/*
 * Carries the details for verifying a flight: airline code, airport, flight number and date, along
 * with the shared account, booker, company, session and user identity fields. Only the three
 * flight fields have getters, so they are the only values other code can read back from an
 * instance; the rest are write-only.
 */
package com.teldanor.Model.Request;

public class FlightVerifyRequest {

    private String airline_code;
    private String airport;
    private String flight_number;
    private String account_id;
    private String booker_id;
    private String booker_user_id;
    private String company_id;
    private String current;
    /**
     * The date is kept as a raw String with no format check, and it stays null until setDate is
     * called.
     */
    private String date;
    private String is_booker;
    private String session;
    /**
     * The type is stored exactly as given, and the class imposes no set of allowed values.
     */
    private String type;
    private String user_id;

    public String getAirline_code() {
        return airline_code;
    }

    public void setAirline_code(String airline_code) {
        this.airline_code = airline_code;
    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public String getFlight_number() {
        return flight_number;
    }

    public void setFlight_number(String flight_number) {
        this.flight_number = flight_number;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setBooker_id(String booker_id) {
        this.booker_id = booker_id;
    }

    public void setBooker_user_id(String booker_user_id) {
        this.booker_user_id = booker_user_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
