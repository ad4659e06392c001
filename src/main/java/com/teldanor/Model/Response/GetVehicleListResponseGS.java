/*
 * Read-only holder of six strings, a boolean flag and a list of vehicle records, with getters
 * only.
 */
package com.teldanor.Model.Response;

import java.util.List;

public class GetVehicleListResponseGS {

    private String appshowcalculatedprice;
    private String contact;
    private String disclaimer;
    private String message;
    /**
     * Primitive boolean, so it reads false when never set; its getter is named getPromo_status
     * rather than isPromo_status.
     */
    private boolean promo_status;
    private String rate_id;
    private List<GetVehicleListResponseGSVehicleRecords> record;
    private String status;

    public String getAppshowcalculatedprice() {
        return appshowcalculatedprice;
    }

    public String getContact() {
        return contact;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getMessage() {
        return message;
    }

    public boolean getPromo_status() {
        return promo_status;
    }

    public String getRate_id() {
        return rate_id;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<GetVehicleListResponseGSVehicleRecords> getRecord() {
        return record;
    }

    public String getStatus() {
        return status;
    }
}
