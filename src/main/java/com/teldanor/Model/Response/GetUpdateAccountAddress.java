/*
 * Read-only wrapper of a message, a status string and one nested address record, each null until
 * set from outside the class.
 */
package com.teldanor.Model.Response;

public class GetUpdateAccountAddress {

    private String message;
    private GetUpdateAccountAddressRecord record;
    private String status;

    public String getMessage() {
        return message;
    }

    public GetUpdateAccountAddressRecord getRecord() {
        return record;
    }

    public String getStatus() {
        return status;
    }
}
