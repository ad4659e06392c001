/*
 * Request holder whose fields all have setters and no getters, so nothing here reads them back. A
 * field that is never set stays null.
 */
package com.teldanor.Model.Common;

public class CommonRequestForAll {

    private String account_id;
    private String booker_id;
    private String booker_user_id;
    private String company_id;
    private String current;
    private String driver_id;
    /**
     * The only non-String field; it holds a whole CommonPickUpDropOffStopObj rather than separate
     * address values.
     */
    private CommonPickUpDropOffStopObj dropoff;
    private String is_booker;
    private String old_reservation_address;
    private String passenger_eta;
    private String reservation_id;
    private String session;
    private String status;
    private String user_id;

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

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    /**
     * Stores the reference without copying, so changes made to that object afterwards are
     * reflected here.
     */
    public void setDropoff(CommonPickUpDropOffStopObj dropoff) {
        this.dropoff = dropoff;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public void setOld_reservation_address(String old_reservation_address) {
        this.old_reservation_address = old_reservation_address;
    }

    public void setPassenger_eta(String passenger_eta) {
        this.passenger_eta = passenger_eta;
    }

    public void setReservation_id(String reservation_id) {
        this.reservation_id = reservation_id;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
