/*
 * Request body for a booker's list query, combining account, company, user and session identifiers
 * with booker flags, paging, a date range and search filters. Every field is private and has only
 * a setter, so the class itself offers no way to read a value back once it is set. Callers fill in
 * just the fields their query needs; the rest stay null.
 */
package com.teldanor.Model.Request;

public class BookerListRequestGS {

    private String account_id;
    private String booker_id;
    private String booker_user_id;
    private String company_id;
    private String current;
    private String email;
    private String end_date;
    private String is_booker;
    /**
     * page is an int, so an unset page is 0 rather than null; every other field here is a String.
     */
    private int page;
    private String ptype;
    private String reservation_id;
    private String search_in;
    private String search_term;
    private String session;
    /**
     * start_date and end_date are plain strings; this class checks neither their format nor their
     * order.
     */
    private String start_date;
    private String type;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public void setReservation_id(String reservation_id) {
        this.reservation_id = reservation_id;
    }

    public void setSearch_in(String search_in) {
        this.search_in = search_in;
    }

    public void setSearch_term(String search_term) {
        this.search_term = search_term;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
