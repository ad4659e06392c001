package com.teldanor.Model.Request;

/**
 * Booker fields shared by the requests that a booker may send for one of its passengers.
 */
public class BookerBaseModelReq {

    private String booker_id;
    private String booker_user_id;

    public void setBooker_id(String booker_id) {
        this.booker_id = booker_id;
    }

    public void setBooker_user_id(String booker_user_id) {
        this.booker_user_id = booker_user_id;
    }
}
