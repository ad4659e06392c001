/*
 * Per-entry result made of conf_id, payment_id, status and message strings plus reservation_id.
 * reservation_id is an int, so if it was never filled, getReservation_id returns 0 rather than
 * null.
 */
package com.teldanor.Model.Response;

public class CreateReservationLARespReservation {

    private String conf_id;
    private String message;
    private String payment_id;
    private int reservation_id;
    private String status;

    public String getConf_id() {
        return conf_id;
    }

    public String getMessage() {
        return message;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public int getReservation_id() {
        return reservation_id;
    }

    public String getStatus() {
        return status;
    }
}
