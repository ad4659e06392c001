/*
 * Mutable holder of five string fields and one int, each with a plain getter and setter and no
 * validation. It does not implement Parcelable, so it cannot be written into a Parcel directly.
 */
package com.teldanor.Model.Response;

public class GetNearestVehicleTypeResponse {

    private String active_icon;
    private String luggage_capacity;
    private String max_seat_available;
    /**
     * Primitive, so it reads 0 rather than null when never set, and a caller cannot tell that
     * apart from an explicit zero.
     */
    private int total_cars;
    private String vehicle_type_id;
    private String vehicle_type_title;

    public String getActive_icon() {
        return active_icon;
    }

    public void setActive_icon(String active_icon) {
        this.active_icon = active_icon;
    }

    public String getLuggage_capacity() {
        return luggage_capacity;
    }

    public void setLuggage_capacity(String luggage_capacity) {
        this.luggage_capacity = luggage_capacity;
    }

    public String getMax_seat_available() {
        return max_seat_available;
    }

    public void setMax_seat_available(String max_seat_available) {
        this.max_seat_available = max_seat_available;
    }

    public int getTotal_cars() {
        return total_cars;
    }

    /**
     * Any int is accepted, negative values included.
     */
    public void setTotal_cars(int total_cars) {
        this.total_cars = total_cars;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getVehicle_type_title() {
        return vehicle_type_title;
    }

    public void setVehicle_type_title(String vehicle_type_title) {
        this.vehicle_type_title = vehicle_type_title;
    }
}
