/*
 * Holds one ongoing-rides reply: message and status text, the list of OnGoingResponseGSRecord
 * rows, a fare-display flag kept as text, and a row count.
 */
package com.teldanor.Model.Response.OnGoingScreenGS;

import java.util.List;

public class OnGoingResponseGS {

    private String message;
    private List<OnGoingResponseGSRecord> record;
    private String showFareToCustomer;
    private String status;
    /**
     * An int, so it reads 0 when never set, while every other field here reads null.
     */
    private int total_rows;

    public String getMessage() {
        return message;
    }

    public List<OnGoingResponseGSRecord> getRecord() {
        return record;
    }

    public String getShowFareToCustomer() {
        return showFareToCustomer;
    }

    public String getStatus() {
        return status;
    }

    public int getTotal_rows() {
        return total_rows;
    }
}
