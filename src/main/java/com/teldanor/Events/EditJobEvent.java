/*
 * An immutable carrier of what the edit screens need. Every field is final and set once in the
 * constructor, and each getter returns its field unchanged. Nothing is validated, so a null id or
 * promo code reaches whichever screen reads the event as it was posted.
 */
package com.teldanor.Events;

/**
 * Posted by the confirmation screen to send the passenger back to edit the reservation(s) it
 * shows; the reservation and vehicle screens pick up the ids, vehicles and promo codes.
 */
public class EditJobEvent {

    private final String reservationId_1;
    private final String reservationId_2;
    /**
     * An int passed through unchanged. Its values are interpreted only by the screens that read
     * it.
     */
    private final int whichTripEventType;
    private final String vehicleIdOneWay;
    private final String vehicleIdReturnTrip;
    private final boolean retunTrip;
    private final String promo_id_oneway;
    private final String promo_code_oneway;
    private final String promo_id_twoway;
    private final String promo_code_twoway;

    /**
     * Many adjacent String parameters come in the same order as the fields. Swapping two of them
     * still compiles and silently sends the wrong id or code.
     */
    public EditJobEvent(String reservationId_1, String reservationId_2, int whichTripEventType, String vehicleIdOneWay,
                        String vehicleIdReturnTrip, boolean retunTrip, String promo_id_oneway, String promo_code_oneway,
                        String promo_id_twoway, String promo_code_twoway) {
        this.reservationId_1 = reservationId_1;
        this.reservationId_2 = reservationId_2;
        this.whichTripEventType = whichTripEventType;
        this.vehicleIdOneWay = vehicleIdOneWay;
        this.vehicleIdReturnTrip = vehicleIdReturnTrip;
        this.retunTrip = retunTrip;
        this.promo_id_oneway = promo_id_oneway;
        this.promo_code_oneway = promo_code_oneway;
        this.promo_id_twoway = promo_id_twoway;
        this.promo_code_twoway = promo_code_twoway;
    }

    public String getReservationId_1() {
        return reservationId_1;
    }

    public String getReservationId_2() {
        return reservationId_2;
    }

    public int getWhichTripEventType() {
        return whichTripEventType;
    }

    public String getVehicleIdOneWay() {
        return vehicleIdOneWay;
    }

    public String getVehicleIdReturnTrip() {
        return vehicleIdReturnTrip;
    }

    /**
     * Stored independently of reservationId_2 and the two-way fields. Nothing checks that they
     * agree.
     */
    public boolean isRetunTrip() {
        return retunTrip;
    }

    public String getPromo_id_oneway() {
        return promo_id_oneway;
    }

    public String getPromo_code_oneway() {
        return promo_code_oneway;
    }

    public String getPromo_id_twoway() {
        return promo_id_twoway;
    }

    public String getPromo_code_twoway() {
        return promo_code_twoway;
    }
}
