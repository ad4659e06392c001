/*
 * Two-field holder of a record list and a status string, with getters only and no setters.
 */
package com.teldanor.Model.Response;

import java.util.List;

public class GetPaymentMethodGS {

    private List<GetPaymentMethodGSRecord> record;
    private String status;

    public List<GetPaymentMethodGSRecord> getRecord() {
        return record;
    }

    public String getStatus() {
        return status;
    }
}
