/*
 * Holds a status, a message and a list of CreateReservationLARespReservation entries; the class
 * assigns none of them, so reservation is null if never filled.
 */
package com.teldanor.Model.Response;

import java.util.List;

public class CreateReservationLAResp {

    private String message;
    private List<CreateReservationLARespReservation> reservation;
    private String status;

    public String getMessage() {
        return message;
    }

    public List<CreateReservationLARespReservation> getReservation() {
        return reservation;
    }

    public String getStatus() {
        return status;
    }
}
