/*
 * Read-only holder of four strings and a list of payment method records. No code here assigns
 * them, so they stay null until something outside the class sets them, for example by reflection.
 */
package com.teldanor.Model.Response;

import java.util.List;

public class GetSearchCreditCardResponseGS {

    private String conektapublickey;
    private String gateway;
    private String message;
    private List<GetCommonPaymentMethod> record;
    private String status;

    public String getConektapublickey() {
        return conektapublickey;
    }

    public String getGateway() {
        return gateway;
    }

    public String getMessage() {
        return message;
    }

    public List<GetCommonPaymentMethod> getRecord() {
        return record;
    }

    public String getStatus() {
        return status;
    }
}
