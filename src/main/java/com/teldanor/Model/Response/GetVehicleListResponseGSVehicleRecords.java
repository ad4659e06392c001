/*
 * Read-only record of nine strings and a fare breakdown list, with getters only and no Parcel
 * support. All amounts and capacities are held as text, so callers parse them and must allow for
 * null.
 */
package com.teldanor.Model.Response;

import java.util.List;

public class GetVehicleListResponseGSVehicleRecords {

    private String customer_converted_currency;
    private String customer_converted_grand_total;
    /**
     * Reuses the reservation rate element type; the getter hands back this list itself, so edits
     * by a caller change the record.
     */
    private List<GetReservationResponseGSRecordsRates> farebreakdown;
    private String id;
    private String returnCurrencySymbol;
    /**
     * No code here relates totalamount to customer_converted_grand_total; each is returned exactly
     * as stored.
     */
    private String totalamount;
    private String vehicle_specific_luggage_capacity;
    private String vehicle_specific_passenger_capacity;
    private String vehicle_type_title;
    private String web_icon;

    public String getCustomer_converted_currency() {
        return customer_converted_currency;
    }

    public String getCustomer_converted_grand_total() {
        return customer_converted_grand_total;
    }

    public List<GetReservationResponseGSRecordsRates> getFarebreakdown() {
        return farebreakdown;
    }

    public String getId() {
        return id;
    }

    public String getReturnCurrencySymbol() {
        return returnCurrencySymbol;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public String getVehicle_specific_luggage_capacity() {
        return vehicle_specific_luggage_capacity;
    }

    public String getVehicle_specific_passenger_capacity() {
        return vehicle_specific_passenger_capacity;
    }

    public String getVehicle_type_title() {
        return vehicle_type_title;
    }

    public String getWeb_icon() {
        return web_icon;
    }
}
