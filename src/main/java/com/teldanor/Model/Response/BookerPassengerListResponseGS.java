/*
 * Holds a status, a message and a list of BookerPassengerListResponseGSRecord entries. The class
 * never assigns these fields, so record reads as null if it was never filled.
 */
package com.teldanor.Model.Response;

import java.util.List;

public class BookerPassengerListResponseGS {

    private String status;
    private String message;
    private List<BookerPassengerListResponseGSRecord> record;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BookerPassengerListResponseGSRecord> getRecord() {
        return record;
    }
}
