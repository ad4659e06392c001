/*
 * Gathers the values for an add-card request as strings: raw card details, a token field, a group
 * of square-suffixed card summary fields, and account, company, user and session identifiers. It
 * only stores values; each getter returns what its setter last set, and no field is derived from
 * another.
 */
package com.teldanor.Model.Request;

public class PaymentAddCreditCardRequest extends BookerBaseModelReq {

    /**
     * Fields without an access modifier are package-private, so any class in
     * com.teldanor.Model.Request can read or assign them directly without the setters. The private
     * fields can be reached only through their accessors.
     */
    String billing_type_id;
    String conektaToken;
    /**
     * Card number, holder name, CVV and expiry are held exactly as given. No length, digit or
     * format check happens in this class.
     */
    String card_number;
    String cc_name;
    String cvv_number;
    String expiry_date;
    String card_type;
    private String company_id;
    String current;
    String user_id;
    private String account_id;
    String session;

    private String is_booker;

    /**
     * The square-suffixed fields are independent of card_number, card_type and expiry_date.
     * Setting one group does not fill in the other, so the caller must set each value it intends
     * to send.
     */
    private String square_nounce;
    private String card_brand_square;
    private String last_4_square;
    private String exp_date_square;
    /**
     * is_encrypted is a string, not a boolean, and nothing in this class encrypts or decodes any
     * field.
     */
    private String is_encrypted;
    private String gateway_id;
    /**
     * Every other field starts as null, but this one starts as an empty string. Its getter
     * therefore returns "" until a setter stores something else, null included.
     */
    private String billing_postal_code_square = "";


    public String getIs_booker() {
        return is_booker;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }
    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getConektaToken() {
        return conektaToken;
    }

    public void setConektaToken(String conektaToken) {
        this.conektaToken = conektaToken;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCc_name() {
        return cc_name;
    }

    public void setCc_name(String cc_name) {
        this.cc_name = cc_name;
    }

    public String getCvv_number() {
        return cvv_number;
    }

    public void setCvv_number(String cvv_number) {
        this.cvv_number = cvv_number;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getBilling_type_id() {
        return billing_type_id;
    }

    public void setBilling_type_id(String billing_type_id) {
        this.billing_type_id = billing_type_id;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getSquare_nounce() {
        return square_nounce;
    }

    public void setSquare_nounce(String square_nounce) {
        this.square_nounce = square_nounce;
    }

    public String getCard_brand_square() {
        return card_brand_square;
    }

    public void setCard_brand_square(String card_brand_square) {
        this.card_brand_square = card_brand_square;
    }

    public String getLast_4_square() {
        return last_4_square;
    }

    public void setLast_4_square(String last_4_square) {
        this.last_4_square = last_4_square;
    }

    public String getExp_date_square() {
        return exp_date_square;
    }

    public void setExp_date_square(String exp_date_square) {
        this.exp_date_square = exp_date_square;
    }

    public String getIs_encrypted() {
        return is_encrypted;
    }

    public void setIs_encrypted(String is_encrypted) {
        this.is_encrypted = is_encrypted;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public void setGateway_id(String gateway_id) {
        this.gateway_id = gateway_id;
    }

    public String getBilling_postal_code_square() {
        return billing_postal_code_square;
    }

    public void setBilling_postal_code_square(String billing_postal_code_square) {
        this.billing_postal_code_square = billing_postal_code_square;
    }
}
