/*
 * Collects the values for a registration call, including profile data and optional card data, all
 * as strings. Unlike the request classes above, it does not extend BookerBaseModelReq, so it has
 * only the fields declared here. Each accessor is a plain get or set with no validation, and no
 * field is computed from another.
 */
package com.teldanor.Model.Request;

public class RegistrationRequestGS {
    /**
     * This one declaration creates twenty-one String fields, all null until set. A name added to
     * this list gets no accessor unless one is written for it.
     */
    private String version, platform, uniquecode, billing_type_id, current, user_id, first_name,
            last_name,alias_id,acc_comp_id,company_id,profile_image,card_type,cc_name,zip_code,
            conektaToken,card_number,cvv_number,expiry_date,expiry_month,expiry_year;

    /**
     * These six fields share names and types with fields in PaymentAddCreditCardRequest, but the
     * two classes are unrelated, and nothing links their values or copies one into the other.
     * Unlike that class, none of them has a default.
     */
    private String square_nounce;
    private String card_brand_square;
    private String last_4_square;
    private String exp_date_square;
    private String is_encrypted;
    private String gateway_id;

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

    public String getConektaToken() {
        return conektaToken;
    }

    public void setConektaToken(String conektaToken) {
        this.conektaToken = conektaToken;
    }

    public String getCvv_number() {
        return cvv_number;
    }

    public void setCvv_number(String cvv_number) {
        this.cvv_number = cvv_number;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    /**
     * card_number is returned exactly as it was set, with no formatting, trimming or masking
     * applied by this class.
     */
    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getAlias_id() {
        return alias_id;
    }

    public void setAlias_id(String alias_id) {
        this.alias_id = alias_id;
    }

    public String getUniquecode() {
        return uniquecode;
    }

    public void setUniquecode(String uniquecode) {
        this.uniquecode = uniquecode;
    }

    /**
     * expiry_month, expiry_year and expiry_date are three independent fields. Setting the month
     * and the year leaves expiry_date null unless it is set on its own, and setting expiry_date
     * does not fill in the other two.
     */
    public String getExpiry_month() {
        return expiry_month;
    }

    public void setExpiry_month(String expiry_month) {
        this.expiry_month = expiry_month;
    }

    public String getExpiry_year() {
        return expiry_year;
    }

    public void setExpiry_year(String expiry_year) {
        this.expiry_year = expiry_year;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCc_name() {
        return cc_name;
    }

    public void setCc_name(String cc_name) {
        this.cc_name = cc_name;
    }

    /**
     * zip_code is a string, so a value such as "01234" keeps its leading zero, which a numeric
     * field would drop.
     */
    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    public String getAcc_comp_id() {
        return acc_comp_id;
    }

    public void setAcc_comp_id(String acc_comp_id) {
        this.acc_comp_id = acc_comp_id;
    }

    /**
     * profile_image holds whatever string the caller sets. Nothing here loads, checks or encodes
     * an image.
     */
    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBilling_type_id() {
        return billing_type_id;
    }

    public void setBilling_type_id(String billing_type_id) {
        this.billing_type_id = billing_type_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }


    /**
     * version and platform are set by the caller like any other field. Nothing in this class fills
     * them in from the device or the build.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }


}
