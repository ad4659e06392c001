/*
 * Read-only holder of status, message, cc_code and payment_id strings; the class assigns none of
 * them, so unfilled values read as null.
 */
package com.teldanor.Model.Response;

public class GetAddedCreditCardResponse {

    private String cc_code;
    private String message;
    private String payment_id;
    private String status;

    public String getCc_code() {
        return cc_code;
    }

    public String getMessage() {
        return message;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public String getStatus() {
        return status;
    }
}
