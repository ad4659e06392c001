/*
 * Read-only payment row: billing_email, conf_id, id, payment_method, pdate, pname, and
 * total_payment with its currency_symbol. Every value, including the amount, is a String, so any
 * arithmetic or date handling needs parsing by the caller; fields never filled return null.
 */
package com.teldanor.Model.Response;

public class BookerPaymentListResponseGSRecord {

    private String billing_email;
    private String conf_id;
    private String currency_symbol;
    private String id;
    private String payment_method;
    private String pdate;
    private String pname;
    private String total_payment;

    public String getBilling_email() {
        return billing_email;
    }

    public String getConf_id() {
        return conf_id;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getId() {
        return id;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getPdate() {
        return pdate;
    }

    public String getPname() {
        return pname;
    }

    public String getTotal_payment() {
        return total_payment;
    }
}
