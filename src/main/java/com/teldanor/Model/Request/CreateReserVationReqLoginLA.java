/*
 * Request body that sends a list of reservation legs together with the caller's account, company,
 * user, session and booker fields. The reservation list holds whole leg objects, and only setters
 * exist, so the object is built up field by field and never read back here.
 */
package com.teldanor.Model.Request;

import java.util.List;

public class CreateReserVationReqLoginLA {

    private String account_id;
    private String booker_id;
    private String booker_user_id;
    private String company_id;
    private String current;
    private String is_booker;
    /**
     * The list is stored by reference; changing it after setReservation also changes what this
     * request holds.
     */
    private List<CreateReservationRequestOneTwoWay> reservation;
    private String session;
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

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public void setReservation(List<CreateReservationRequestOneTwoWay> reservation) {
        this.reservation = reservation;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
