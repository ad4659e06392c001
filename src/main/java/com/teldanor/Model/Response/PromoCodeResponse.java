/*
 * Holds a promo-code reply: message and status text and an array of VerifyPromoResponseRecord
 * entries, which is null if never filled.
 */
package com.teldanor.Model.Response;

public class PromoCodeResponse {

    private String message;
    private VerifyPromoResponseRecord[] record;
    private String status;

    public String getMessage() {
        return message;
    }

    public VerifyPromoResponseRecord[] getRecord() {
        return record;
    }

    public String getStatus() {
        return status;
    }
}
