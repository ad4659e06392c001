/*
 * Setter-only request holder of twelve String fields. Any field left unset stays null, and none
 * can be read back through a method.
 */
package com.teldanor.Model.Common;

public class GetCardRequestGS {

    private String account_id;
    private String booker_id;
    private String booker_user_id;
    private String card_no;
    private String company_id;
    private String current;
    /**
     * is_booker and prefered are Strings, so whatever values a caller passes for them are carried
     * as text.
     */
    private String is_booker;
    private String payment_id;
    private String pmt_method;
    private String prefered;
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

    public void setCard_no(String card_no) {
        this.card_no = card_no;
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

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setPmt_method(String pmt_method) {
        this.pmt_method = pmt_method;
    }

    public void setPrefered(String prefered) {
        this.prefered = prefered;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
