/*
 * Holds the parameters of a reservation query: a reservation id, a status, a date type with from
 * and to bounds, and a page number, plus the shared identity fields. Values go in only through
 * setters and are not read back by this class.
 */
package com.teldanor.Model.Request;

public class GetReservationRequestGS {

    private String account_id;
    private String booker_id;
    private String booker_user_id;
    private String company_id;
    private String current;
    private String date_type;
    /**
     * from and to are plain Strings, and the class checks neither their format nor that from comes
     * before to.
     */
    private String from;
    private String is_booker;
    /**
     * page is the only primitive field, so an unset page reads as 0 rather than null. No lower or
     * upper bound is enforced.
     */
    private int page;
    private String reservation_id;
    private String session;
    private String status;
    private String to;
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

    public void setDate_type(String date_type) {
        this.date_type = date_type;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public void setPage(int page) {
        this.page = page;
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

    public void setTo(String to) {
        this.to = to;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
