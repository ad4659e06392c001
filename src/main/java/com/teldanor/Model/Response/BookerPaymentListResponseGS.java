/*
 * Wraps a status, a message and an ArrayList of BookerPaymentListResponseGSRecord entries; no
 * member assigns them, so getRecord returns null when no list was filled in.
 */
package com.teldanor.Model.Response;

import java.util.ArrayList;

public class BookerPaymentListResponseGS {

    private String message;
    private ArrayList<BookerPaymentListResponseGSRecord> record;
    private String status;

    public String getMessage() {
        return message;
    }

    public ArrayList<BookerPaymentListResponseGSRecord> getRecord() {
        return record;
    }

    public String getStatus() {
        return status;
    }
}
