/*
 * Collects the inputs for a nearest-car query: pickup and dropoff locations, pickup date and time,
 * trip distance and duration, an on-demand radius and optional promo details, plus the shared
 * identity fields. The two locations are CommonPickUpDropOffStopObj instances held by reference,
 * so later changes to those objects also show in this request. All values are set through setters
 * only.
 */
package com.teldanor.Model.Request;

import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;

public class GetNearestCarRequestGS {

    private String account_id;
    private String booker_id;
    private String booker_user_id;
    private String company_id;
    private String current;
    /**
     * Distance, radius and time are Strings, so their units appear only in the field names. No
     * numeric check is made on them.
     */
    private String distance_metres;
    private CommonPickUpDropOffStopObj dropoff_info;
    private String is_booker;
    private String on_demand_radius;
    private String pickup_date_time;
    private CommonPickUpDropOffStopObj pickup_info;
    /**
     * promo_code and promo_id are independent: the class requires neither and does not check that
     * they agree.
     */
    private String promo_code;
    private String promo_id;
    private String session;
    private String time_seconds;
    private String user_id;

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setBooker_id(String booker_id) {
        this.booker_id = booker_id;
    }

    public void setBooker_user_id(String booker_user_id) {
        this.booker_user_id = booker_user_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setDistance_metres(String distance_metres) {
        this.distance_metres = distance_metres;
    }

    public void setDropoff_info(CommonPickUpDropOffStopObj dropoff_info) {
        this.dropoff_info = dropoff_info;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public void setOn_demand_radius(String on_demand_radius) {
        this.on_demand_radius = on_demand_radius;
    }

    public void setPickup_date_time(String pickup_date_time) {
        this.pickup_date_time = pickup_date_time;
    }

    public void setPickup_info(CommonPickUpDropOffStopObj pickup_info) {
        this.pickup_info = pickup_info;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setTime_seconds(String time_seconds) {
        this.time_seconds = time_seconds;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
