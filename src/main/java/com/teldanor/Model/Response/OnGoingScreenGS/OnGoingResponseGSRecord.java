/*
 * Holds one ride row of the ongoing-rides list, with every field a string: ids, pickup and
 * dropoff, pickup date and time, passenger, driver and vehicle details, and the fare in two forms.
 * It has only getters, and nothing in its code sets a field, so each getter returns null for a
 * value that was never filled.
 */
package com.teldanor.Model.Response.OnGoingScreenGS;

public class OnGoingResponseGSRecord {

    private String conf_id;
    private String currency_symbol;
    private String customer_converted_currency_symbol;
    /**
     * The amount and symbol are kept as text with no parsing here. Pairing
     * customer_converted_grand_total with customer_converted_currency_symbol, and grand_total with
     * currency_symbol, is left to the reader.
     */
    private String customer_converted_grand_total;
    private String dropoff;
    private String grand_total;
    /**
     * A count held as a string, so a caller must parse it before doing arithmetic on it.
     */
    private String no_of_stops;
    private String passenger_name;
    private String passenger_phone_no;
    private String pickup;
    private String plate_number;
    private String primary_driver_name;
    /**
     * Pickup date and time are separate strings, and this class fixes no format for either.
     */
    private String pu_date;
    private String pu_time;
    private String reservation_id;
    private String status;
    private String vehicle_type_title;

    public String getConf_id() {
        return conf_id;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getCustomer_converted_currency_symbol() {
        return customer_converted_currency_symbol;
    }

    public String getCustomer_converted_grand_total() {
        return customer_converted_grand_total;
    }

    public String getDropoff() {
        return dropoff;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public String getNo_of_stops() {
        return no_of_stops;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public String getPassenger_phone_no() {
        return passenger_phone_no;
    }

    public String getPickup() {
        return pickup;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getPrimary_driver_name() {
        return primary_driver_name;
    }

    public String getPu_date() {
        return pu_date;
    }

    public String getPu_time() {
        return pu_time;
    }

    public String getReservation_id() {
        return reservation_id;
    }

    public String getStatus() {
        return status;
    }

    public String getVehicle_type_title() {
        return vehicle_type_title;
    }
}
