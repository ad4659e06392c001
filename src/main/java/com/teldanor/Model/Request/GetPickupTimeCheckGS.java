/*
 * Carries the parameters of a pickup-time check as plain strings, in addition to whatever
 * BookerBaseModelReq supplies. Each getter returns exactly what its setter last stored, with no
 * parsing, trimming or validation.
 */
package com.teldanor.Model.Request;

public class GetPickupTimeCheckGS extends BookerBaseModelReq {

    /**
     * Every field starts as null and stays null until its setter is called.
     */
    private String account_id;

    /**
     * Latitude and longitude are strings, so the caller chooses the number format, for example
     * "19.43" rather than a double. Nothing here checks the range or pairs the two values.
     */
    private String pickup_latitude;

    private String company_id;

    private String pickup_longitude;

    /**
     * current_date and puDateTime are separate strings with no enforced format. Nothing here keeps
     * them consistent with each other or compares them.
     */
    private String current_date;

    private String puDateTime;

    private String reservation_id;

    /**
     * is_booker is a string rather than a boolean, so any value, including null, is accepted as it
     * is.
     */
    private String is_booker;

    private String session;

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }


    public String getIs_booker() {
        return is_booker;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }
    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }
    public String getPickup_longitude() {
        return pickup_longitude;
    }

    public void setPickup_longitude(String pickup_longitude) {
        this.pickup_longitude = pickup_longitude;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getPickup_latitude() {
        return pickup_latitude;
    }

    public void setPickup_latitude(String pickup_latitude) {
        this.pickup_latitude = pickup_latitude;
    }

    public String getPuDateTime() {
        return puDateTime;
    }

    public void setPuDateTime(String puDateTime) {
        this.puDateTime = puDateTime;
    }

    public String getReservation_id() {
        return reservation_id;
    }

    public void setReservation_id(String reservation_id) {
        this.reservation_id = reservation_id;
    }
}
